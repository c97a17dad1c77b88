/*
 * Tests FsmApiRequest end to end against an in-memory stub of the file service, started once on a
 * free port and shared by every test in the class. The helpers apply, uploaded and assertUploaded
 * chain the two-step protocol: register a name to get a code and token, then upload content with
 * them. Records pile up across tests, so the search test uses a unique name prefix. startStub and
 * uri are public static so that the Feign test can start its own stub.
 */
package com.el.coordinator.file.api;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.client.RestTemplate;

import stub.FsmServiceStub;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * FsmApiRequest against the stubs/ stand-in of el-fsm-service, started on a free port.
 */
public class FsmApiRequestTest {

	/**
	 * 13 bytes in UTF-8; the upload checks compare the stored size with this length.
	 */
	private static final byte[] CONTENT = "hello el-fsm\n".getBytes(StandardCharsets.UTF_8);

	/**
	 * Shared by all tests: set in start and closed in stop.
	 */
	private static ConfigurableApplicationContext stub;

	private static FsmApiRequest fsm;

	/** Starts the stand-in on a free port. */
	public static ConfigurableApplicationContext startStub() {
		// Port 0 makes Spring Boot pick a free port; uri reads the actual port back.
		return SpringApplication.run(FsmServiceStub.class, "--server.port=0");
	}

	/** The stand-in's base URI. */
	public static String uri(ConfigurableApplicationContext stub) {
		// Spring Boot publishes local.server.port once the embedded server has started, so call
		// this only after startStub returns.
		return "http://localhost:" + stub.getEnvironment().getProperty("local.server.port");
	}

	@BeforeAll
	static void start() {
		stub = startStub();
		// Built once; every test sends its requests through this client.
		fsm = new FsmApiRequest(uri(stub), new RestTemplate());
	}

	@AfterAll
	static void stop() {
		stub.close();
	}

	/**
	 * Only registers the name and turns the reply into upload credentials; no content is sent, so
	 * the record's size stays null.
	 */
	static StartFileUploadParam apply(String fileName) {
		CreatFileUploadInfoParam param = new CreatFileUploadInfoParam();
		param.setFileName(fileName);
		CreatFileUploadInfoVO applied = fsm.applyFileUploadInfo(param).getData();
		StartFileUploadParam uploadParam = new StartFileUploadParam();
		uploadParam.setFileCode(applied.getFileCode());
		uploadParam.setFileToKen(applied.getFileToKen());
		return uploadParam;
	}

	static String uploaded(String fileName) {
		StartFileUploadParam param = apply(fileName);
		// Uploads through the Resource of a MockMultipartFile, whose file name is fileName, and
		// fails the calling test at once if the upload is refused.
		assertTrue(fsm.startFileUploadResource(new MockMultipartFile("file", fileName, null, CONTENT).getResource(), param).isSuccess());
		return param.getFileCode();
	}

	static void assertUploaded(ApiResult<StartFileUploadVO> result, StartFileUploadParam param, String fileName) {
		assertTrue(result.isSuccess(), result.getMsg());
		assertEquals(param.getFileCode(), result.getData().getFileCode());
		assertEquals(fileName, result.getData().getFileUploadInfoVO().getFileName());
		assertEquals(CONTENT.length, result.getData().getFileUploadInfoVO().getFileSize());
	}

	@Test
	void applyGivesNewCodeTokenAndInfo() {
		CreatFileUploadInfoParam param = new CreatFileUploadInfoParam();
		param.setFileName("apply.txt");
		ApiResult<CreatFileUploadInfoVO> result = fsm.applyFileUploadInfo(param);
		assertTrue(result.isSuccess());
		CreatFileUploadInfoVO applied = result.getData();
		assertNotNull(applied.getFileToKen());
		// The apply reply carries the code twice, at top level and inside the nested info record,
		// and both have to agree.
		assertEquals(applied.getFileCode(), applied.getFileUploadInfoVO().getFileCode());
		assertEquals("apply.txt", applied.getFileUploadInfoVO().getFileName());
		// The size is null because nothing has been uploaded yet.
		assertNull(applied.getFileUploadInfoVO().getFileSize());
		// The upload URL is built from the server's own address, which changes with the port, so
		// only its suffix is checked.
		assertTrue(applied.getUploadUrl().endsWith("/coordinator/el-fsm-service/api/fsm/upload"));
		// A second apply with the same name gets a different code, so names need not be unique.
		assertFalse(applied.getFileCode().equals(apply("apply.txt").getFileCode()));
	}

	@Test
	void uploadMultipartFile() {
		StartFileUploadParam param = apply("multipart.txt");
		// The multipart, File and Resource upload paths are each checked with the same
		// assertUploaded rules.
		assertUploaded(fsm.startFileUploadMultipartFile(new MockMultipartFile("file", "multipart.txt", "text/plain", CONTENT), param), param, "multipart.txt");
	}

	@Test
	void uploadFile(@TempDir Path dir) throws Exception {
		// @TempDir gives a directory that JUnit removes after the test; the file's name is the one
		// the service records.
		File file = Files.write(dir.resolve("file.txt"), CONTENT).toFile();
		StartFileUploadParam param = apply("file.txt");
		assertUploaded(fsm.startFileUploadFile(file, param), param, "file.txt");
	}

	@Test
	void uploadResource() {
		StartFileUploadParam param = apply("resource.txt");
		// A ByteArrayResource has no file name by default, so getFilename is overridden to give
		// the name assertUploaded expects.
		ByteArrayResource resource = new ByteArrayResource(CONTENT) {
			@Override
			public String getFilename() {
				return "resource.txt";
			}
		};
		assertUploaded(fsm.startFileUploadResource(resource, param), param, "resource.txt");
	}

	@Test
	void uploadWithWrongTokenFails() {
		StartFileUploadParam param = apply("token.txt");
		// The code stays valid and only the token is wrong, so the refusal is about the token.
		param.setFileToKen("wrong");
		ApiResult<StartFileUploadVO> multipart = fsm.startFileUploadMultipartFile(new MockMultipartFile("file", "token.txt", null, CONTENT), param);
		assertFalse(multipart.isSuccess());
		// The multipart path's message carries a "500" prefix and the resource path's, checked
		// below, does not; the assertions pin both forms.
		assertEquals("500文件上传令牌不正确", multipart.getMsg());
		ApiResult<StartFileUploadVO> resource = fsm.startFileUploadResource(new MockMultipartFile("file", "token.txt", null, CONTENT).getResource(), param);
		assertFalse(resource.isSuccess());
		assertEquals("文件上传令牌不正确", resource.getMsg());
	}

	@Test
	void findFileCodeOne() {
		StartFileUploadParam param = apply("find.txt");
		FileUploadInfoVO info = fsm.startFileUploadMultipartFile(new MockMultipartFile("file", "find.txt", null, CONTENT), param).getData().getFileUploadInfoVO();
		ApiResult<FileUploadInfoVO> found = fsm.findFileCodeOne(param.getFileCode());
		assertTrue(found.isSuccess());
		// Uses FileUploadInfoVO.equals, so the lookup has to match the upload reply's code, name
		// and size.
		assertEquals(info, found.getData());
	}

	@Test
	void searchGivesOnePageOfMatches() {
		// nanoTime makes the prefix unique, because the shared stub still holds records from other
		// tests.
		String prefix = "search-" + System.nanoTime();
		for (int i = 1; i <= 3; i++) {
			// Registered only, not uploaded; search matches records by name whether or not content
			// was sent.
			apply(prefix + "-" + i + ".txt");
		}
		FileUploadInfoQueryParam query = new FileUploadInfoQueryParam();
		query.setFileName(prefix);
		// Page 2 of size 2 skips the first two of the three matches and leaves one, the third
		// registered, since the stub keeps records in the order they were applied for.
		query.setCurrent(2);
		query.setSize(2);
		ApiResult<PagingVO<FileUploadInfoVO>> result = fsm.search(query);
		assertTrue(result.isSuccess());
		assertEquals(3, result.getData().getTotal());
		assertEquals(1, result.getData().getRecords().size());
		assertEquals(prefix + "-3.txt", result.getData().getRecords().get(0).getFileName());
	}

	@Test
	void downloadAndDownloadStreaming() {
		String fileCode = uploaded("download.txt");
		ByteArrayOutputStream buffered = new ByteArrayOutputStream();
		// Both download variants have to write the whole content into the given stream.
		assertTrue(fsm.download(fileCode, null, buffered).isSuccess());
		assertArrayEquals(CONTENT, buffered.toByteArray());
		ByteArrayOutputStream streamed = new ByteArrayOutputStream();
		assertTrue(fsm.downloadStreaming(fileCode, "0", streamed).isSuccess());
		assertArrayEquals(CONTENT, streamed.toByteArray());
	}

	@Test
	void deleteFile() {
		String fileCode = uploaded("delete.txt");
		ApiResult<Integer> deleted = fsm.deleteFile(fileCode);
		assertTrue(deleted.isSuccess());
		// data 1 counts the one record removed; the lookup after it has to fail.
		assertEquals(1, deleted.getData());
		assertFalse(fsm.findFileCodeOne(fileCode).isSuccess());
	}

	@Test
	void unknownFileCodeIsRefused() {
		ApiResult<FileUploadInfoVO> found = fsm.findFileCodeOne("unknown");
		assertFalse(found.isSuccess());
		// The refusal message has to name the unknown code.
		assertTrue(found.getMsg().contains("unknown"));
		ApiResult<Void> streamed = fsm.downloadStreaming("unknown", null, new ByteArrayOutputStream());
		assertFalse(streamed.isSuccess());
		// The stub answers an unknown download with 404, and downloadStreaming reports that as a
		// failed result with this fixed message rather than throwing.
		assertEquals("下载文件失败", streamed.getMsg());
		assertFalse(fsm.deleteFile("unknown").isSuccess());
	}
}
