/*
 * Checks that FileFeignInterface, registered through @EnableFeignClients in a non-web Spring Boot
 * context, reaches the file service by the name el-fsm-service, which the simple discovery client
 * maps to a freshly started stub. The file is registered over plain HTTP with FsmApiRequest.
 * Upload, lookup and search then go through the Feign proxy, and their results are cross-checked
 * against each other.
 */
package com.el.coordinator.feign;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.api.FsmApiRequest;
import com.el.coordinator.file.api.FsmApiRequestTest;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * FileFeignInterface in an application with @EnableFeignClients, resolved by the name el-fsm-service
 * through the simple discovery setting, against the stubs/ stand-in.
 */
public class FileFeignInterfaceTest {

	@Configuration(proxyBeanMethods = false)
	@EnableAutoConfiguration
	@EnableFeignClients(clients = FileFeignInterface.class)
	static class FeignApplication {
	}

	@Test
	void uploadLookUpAndSearchByServiceName() {
		// Resources close in reverse order, Feign context first and stub second; the stub has to
		// be running first, because its port goes into the discovery property below.
		try (ConfigurableApplicationContext stub = FsmApiRequestTest.startStub();
			 ConfigurableApplicationContext context = new SpringApplicationBuilder(FeignApplication.class)
					 .web(WebApplicationType.NONE)
					 .run("--spring.cloud.discovery.client.simple.instances.el-fsm-service[0].uri=" + FsmApiRequestTest.uri(stub))) {
			String uri = FsmApiRequestTest.uri(stub);
			FileFeignInterface feign = context.getBean(FileFeignInterface.class);

			CreatFileUploadInfoParam applyParam = new CreatFileUploadInfoParam();
			applyParam.setFileName("feign.txt");
			// The stub keeps records in memory, so the code registered here is one the Feign calls
			// can use.
			CreatFileUploadInfoVO applied = new FsmApiRequest(uri, new RestTemplate()).applyFileUploadInfo(applyParam).getData();
			StartFileUploadParam param = new StartFileUploadParam();
			param.setFileCode(applied.getFileCode());
			param.setFileToKen(applied.getFileToKen());

			// Three bytes are sent, so the stored size checked next has to be 3.
			ApiResult<StartFileUploadVO> uploaded = feign.startFileUpload(param, new MockMultipartFile("file", "feign.txt", "text/plain", new byte[] {1, 2, 3}));
			assertTrue(uploaded.isSuccess(), uploaded.getMsg());
			assertEquals(3L, uploaded.getData().getFileUploadInfoVO().getFileSize());

			ApiResult<FileUploadInfoVO> found = feign.getFileUploadInfoByFileCode(param.getFileCode(), null);
			assertTrue(found.isSuccess());
			// Relies on FileUploadInfoVO.equals: the lookup has to give the same code, name and
			// size as the upload reply.
			assertEquals(uploaded.getData().getFileUploadInfoVO(), found.getData());

			FileUploadInfoQueryParam query = new FileUploadInfoQueryParam();
			query.setFileName("feign.txt");
			ApiResult<PagingVO<FileUploadInfoVO>> searched = feign.listFileUploadInfoAll(query);
			// Exactly one match works because this stub was started fresh for the test and holds
			// only the record registered above.
			assertEquals(1, searched.getData().getTotal());
			assertEquals(found.getData(), searched.getData().getRecords().get(0));
		}
	}
}
