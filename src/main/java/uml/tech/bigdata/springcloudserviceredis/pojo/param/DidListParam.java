package uml.tech.bigdata.springcloudserviceredis.pojo.param;

import java.util.List;

import javax.validation.constraints.NotEmpty;

public class DidListParam {

    /**
     * Device ids whose today's f_/l_ pairs are read.
     */
    @NotEmpty
    private List<String> didList;

    public List<String> getDidList() {
        return didList;
    }

    public void setDidList(List<String> didList) {
        this.didList = didList;
    }
}
