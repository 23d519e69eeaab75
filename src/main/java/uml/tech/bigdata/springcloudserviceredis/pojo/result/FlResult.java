/*
 * Response wrapper whose data maps each requested id to its Fl, built with a synchronized map so
 * parallel writers can add entries.
 */
package uml.tech.bigdata.springcloudserviceredis.pojo.result;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import uml.tech.bigdata.springcloudserviceredis.domain.Fl;

public class FlResult extends Result<Map<String, Fl>> {

    private Map<String, Fl> data = Collections.synchronizedMap(new HashMap<>());

    @Override
    public Map<String, Fl> getData() {
        return data;
    }

    @Override
    public void setData(Map<String, Fl> data) {
        this.data = data;
    }
}
