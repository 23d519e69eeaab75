/*
 * Exercises the running service end to end against real Redis: tests post JSON to /redis/fl
 * through TestRestTemplate and check the status, message and data fields of the decoded body. The
 * Redis hash keys are built from today's date and a device id. Only the first test seeds hashes,
 * and deleteKeys removes both seeded keys after every test so runs share no state. Captured
 * standard output lets the start-up test look for the printed page links.
 */
package uml.tech.bigdata.springcloudserviceredis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Runs the application on server.port (EchoRunner requests it at start-up) against the real Redis.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ExtendWith(OutputCaptureExtension.class)
class SpringCloudServiceRedisApplicationTests {

    @Autowired
    TestRestTemplate rest;

    @Autowired
    StringRedisTemplate stringRedisTemplate;

    @Value("${server.port}")
    Integer port;

    /**
     * Builds the hash key the service reads for a device today, in the form yyyyMMdd:fl:<did>. It
     * is recomputed on every call.
     */
    String key(String did) {
        return StrUtil.format("{}:fl:{}", DateTime.now().toString(DatePattern.PURE_DATE_FORMAT), did);
    }

    @AfterEach
    void deleteKeys() {
        // Deletes both keys in one call; keys that were never written are skipped, so tests that
        // seed nothing need no special case.
        stringRedisTemplate.delete(Arrays.asList(key("test-abc"), key("test-xyz")));
    }

    Map<String, Object> post(String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body arrives as a raw Map, so numbers come back as Integer and nested objects as
        // maps. HTTP 200 is required even for failures, which are reported only through the status
        // field inside the body.
        ResponseEntity<Map> response = rest.postForEntity("/redis/fl", new HttpEntity<>(body, headers), Map.class);
        assertEquals(HttpStatus.OK, response.getStatusCode());
        return response.getBody();
    }

    @Test
    void flAnswersTodaysPairsOfEachDid() {
        // test-abc gets the pair 4592 plus a lone f_4023; test-xyz gets a lone l_4163 plus the
        // pair 2205.
        stringRedisTemplate.opsForHash().putAll(key("test-abc"), Map.of("f_4592", "f1", "l_4592", "l1", "f_4023", "f5"));
        stringRedisTemplate.opsForHash().putAll(key("test-xyz"), Map.of("l_4163", "l2", "f_2205", "f3", "l_2205", "l3"));

        Map<String, Object> result = post("{\"didList\":[\"test-abc\",\"test-xyz\",\"test-none\"]}");

        assertEquals(200, result.get("status"));
        Map<String, Map<String, String>> data = (Map) result.get("data");
        // Null field values are removed before comparing. The expected maps keep the lone f_4023
        // but not the lone l_4163, and test-none, which has no hash, ends as an empty map.
        data.values().forEach(fl -> fl.values().removeIf(Objects::isNull));
        assertEquals(Map.of("test-abc", Map.of("f_4592", "f1", "l_4592", "l1", "f_4023", "f5"),
                "test-xyz", Map.of("f_2205", "f3", "l_2205", "l3"),
                "test-none", Map.of()), data);
    }

    @Test
    void mistakesAnswerStatus503() {
        // An empty list fails the @NotEmpty check, and a truncated body fails JSON parsing.
        Map<String, Object> empty = post("{\"didList\":[]}");
        assertEquals(503, empty.get("status"));
        assertTrue(((String) empty.get("message")).contains("must not be empty"));

        Map<String, Object> broken = post("{");
        assertEquals(503, broken.get("status"));
        assertTrue(((String) broken.get("message")).contains("JSON parse error"));
    }

    @Test
    void echoRunnerPrintsTheDocPageOfEachLocalAddress(CapturedOutput output) {
        // Loopback is skipped; every other local IPv4 address must appear in a printed link on the
        // configured port.
        for (String ip : NetUtil.localIpv4s()) {
            if (!ip.equals("127.0.0.1")) {
                assertTrue(output.getOut().contains(StrUtil.format("http://{}:{}/doc/debug-all.html", ip, port)));
            }
        }
        ResponseEntity<String> page = rest.getForEntity("/doc/debug-all.html", String.class);
        assertEquals(HttpStatus.OK, page.getStatusCode());
        assertTrue(page.getBody().contains("/redis/fl"));
    }
}
