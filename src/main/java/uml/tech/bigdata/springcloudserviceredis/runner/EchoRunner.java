/*
 * On startup, builds the API doc page URL for each local IPv4 address on the configured port and
 * issues a GET to it. Each URL that answers 200 is printed to standard out.
 */
package uml.tech.bigdata.springcloudserviceredis.runner;

import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpStatus;
import cn.hutool.http.HttpUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class EchoRunner implements CommandLineRunner {

    @Value("${server.port}")
    Integer port;

    @Override
    public void run(String... args) throws Exception {
        for (String ip : NetUtil.localIpv4s()) {
            String url = StrUtil.format("http://{}:{}/doc/debug-all.html", ip, port);
            // Loopback addresses are skipped, so only URLs reachable from other hosts are printed.
            if (!url.contains("127.0.0.1")) {
                // A failing request throws out of run, which aborts application startup.
                HttpResponse response = HttpUtil.createGet(url).execute();
                if (response.getStatus() == HttpStatus.HTTP_OK) {
                    System.out.println(url);
                }
            }

        }
    }
}
