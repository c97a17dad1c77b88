/*
 * Stand-in for the file service el-fsm-service, which can't be had here: an in-memory Spring Boot
 * program that serves, under /coordinator/el-fsm-service/api/fsm, the paths that FsmApiRequest and
 * FileFeignInterface call, each answer being ApiResult's JSON (code, success, msg, data). A refused
 * request is HTTP 200 with success false; a download of a file it doesn't hold is 404.
 * Port 7877 by default; --server.port=N overrides it.
 */
package stub;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@SpringBootApplication
@RestController
@RequestMapping(FsmServiceStub.BASE)
public class FsmServiceStub {

    static final String BASE = "/coordinator/el-fsm-service/api/fsm";

    /** The records in the order applied for. */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    public static void main(String[] args) {
        SpringApplication app = new SpringApplication(FsmServiceStub.class);
        app.setDefaultProperties(Map.of("server.port", "7877"));
        app.run(args);
    }

    record ApplyParam(String fileName) {
    }

    record QueryParam(String fileName, Integer current, Integer size) {
    }

    static class StoredFile {
        final String fileCode = UUID.randomUUID().toString().replace("-", "");
        final String fileToKen = UUID.randomUUID().toString();
        final String fileName;
        byte[] bytes;

        StoredFile(String fileName) {
            this.fileName = fileName;
        }

        Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("fileCode", fileCode);
            info.put("fileName", fileName);
            info.put("fileSize", bytes == null ? null : (long) bytes.length);
            return info;
        }
    }

    @PostMapping("/applyFileUploadInfo")
    public synchronized Map<String, Object> apply(@RequestBody ApplyParam param) {
        StoredFile file = new StoredFile(param.fileName());
        files.put(file.fileCode, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileCode", file.fileCode);
        data.put("fileToKen", file.fileToKen);
        data.put("fileUploadInfoVO", file.info());
        data.put("uploadUrl", ServletUriComponentsBuilder.fromCurrentContextPath().path(BASE + "/upload").toUriString());
        data.put("message", "上传信息创建成功");
        return ok(data);
    }

    @PostMapping("/upload")
    public synchronized Map<String, Object> upload(@RequestParam String fileCode, @RequestParam String fileToKen,
                                                   @RequestParam MultipartFile file) throws IOException {
        StoredFile stored = files.get(fileCode);
        if (stored == null) {
            return fail("文件号不存在: " + fileCode);
        }
        if (!stored.fileToKen.equals(fileToKen)) {
            return fail("文件上传令牌不正确");
        }
        stored.bytes = file.getBytes();
        return ok(Map.of("fileCode", fileCode, "fileUploadInfoVO", stored.info()));
    }

    @GetMapping("/getFileUploadInfoByFileCode/{fileCode}")
    public synchronized Map<String, Object> find(@PathVariable String fileCode) {
        StoredFile stored = files.get(fileCode);
        return stored == null ? fail("文件号不存在: " + fileCode) : ok(stored.info());
    }

    @PostMapping("/search")
    public synchronized Map<String, Object> search(@RequestBody QueryParam query) {
        String text = Objects.toString(query.fileName(), "");
        int current = query.current() == null ? 1 : query.current();
        int size = query.size() == null ? 10 : query.size();
        List<Map<String, Object>> matches = files.values().stream()
                .filter(file -> Objects.toString(file.fileName, "").contains(text)).map(StoredFile::info).toList();
        List<Map<String, Object>> page = matches.stream().skip((long) (current - 1) * size).limit(size).toList();
        return ok(Map.of("total", matches.size(), "records", page));
    }

    @PutMapping("/deleteFile/{fileCode}")
    public synchronized Map<String, Object> delete(@PathVariable String fileCode) {
        return files.remove(fileCode) == null ? fail("文件号不存在: " + fileCode) : ok(1);
    }

    /** The query parameter childFlag is accepted and not used. */
    @GetMapping("/download/{fileCode}")
    public synchronized ResponseEntity<byte[]> download(@PathVariable String fileCode) {
        StoredFile stored = files.get(fileCode);
        if (stored == null || stored.bytes == null) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(stored.bytes);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 200);
        result.put("success", true);
        result.put("msg", "操作成功");
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> result = ok(null);
        result.put("code", 500);
        result.put("success", false);
        result.put("msg", msg);
        return result;
    }
}
