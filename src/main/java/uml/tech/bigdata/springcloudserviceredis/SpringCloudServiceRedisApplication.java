/*
 * Boots the Spring application, which brings up the Redis lookup endpoint, the global error
 * handler and the startup probe.
 */
package uml.tech.bigdata.springcloudserviceredis;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SpringCloudServiceRedisApplication {

    public static void main(String[] args) {
        SpringApplication.run(SpringCloudServiceRedisApplication.class, args);
    }

}
