/*
 * Serves POST redis/fl: for each id in the request body, reads today's Redis hash under a
 * date-prefixed key and copies up to five paired f_/l_ fields into an Fl. All hashes are read in
 * parallel into the shared FlResult map, which is returned once every lookup is done. Any Redis or
 * validation failure goes to GlobalExceptionHandler.
 */
package uml.tech.bigdata.springcloudserviceredis.controller;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Map;
import java.util.function.Consumer;

import javax.validation.Valid;

import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudserviceredis.domain.Fl;
import uml.tech.bigdata.springcloudserviceredis.pojo.param.DidListParam;
import uml.tech.bigdata.springcloudserviceredis.pojo.result.FlResult;

@RestController
@RequestMapping("redis")
@CrossOrigin
public class RedisController {

    final StringRedisTemplate stringRedisTemplate;

    public RedisController(final StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }

    @PostMapping("fl")
    public FlResult fl(@Valid @RequestBody DidListParam body) {
        FlResult result = new FlResult();
        // Computed once per request so every id in the batch reads the same day, even if the
        // request crosses midnight; the format gives eight digits, year then month then day.
        String yyyyMMdd = DateTime.now().toString(DatePattern.PURE_DATE_FORMAT);

        // Worker threads write into one result map, which works only because FlResult holds a
        // synchronized map; a duplicate id is looked up twice and the later put wins.
        body.getDidList().parallelStream().forEach(new Consumer<String>() {
            @Override
            public void accept(String did) {
                // For a day string D and did "abc" the key is "D:fl:abc".
                String key = StrUtil.format("{}:fl:{}", yyyyMMdd, did);
                Fl fl = new Fl();
                // The empty Fl is stored before the lookup, so every requested id appears in the
                // response even when Redis has no hash for it.
                result.getData().put(did, fl);
                BoundHashOperations<String, String, String> hashOps = stringRedisTemplate.boundHashOps(key);
                // A missing key gives an empty map rather than null, which the isNotEmpty check
                // below then skips.
                Map<String, String> entries = hashOps.entries();
                if (MapUtil.isNotEmpty(entries)) {
                    // The f_ field alone decides whether a pair is copied; if only l_ is present
                    // the pair stays null, and if l_ is absent it is set to null.
                    if (entries.containsKey("f_4592")) {
                        fl.setF_4592(entries.get("f_4592"));
                        fl.setL_4592(entries.get("l_4592"));
                    }
                    if (entries.containsKey("f_4163")) {
                        fl.setF_4163(entries.get("f_4163"));
                        fl.setL_4163(entries.get("l_4163"));
                    }
                    if (entries.containsKey("f_2205")) {
                        fl.setF_2205(entries.get("f_2205"));
                        fl.setL_2205(entries.get("l_2205"));
                    }
                    if (entries.containsKey("f_4617")) {
                        fl.setF_4617(entries.get("f_4617"));
                        fl.setL_4617(entries.get("l_4617"));
                    }
                    if (entries.containsKey("f_4023")) {
                        fl.setF_4023(entries.get("f_4023"));
                        fl.setL_4023(entries.get("l_4023"));
                    }
                }

            }
        });

        return result;
    }

}
