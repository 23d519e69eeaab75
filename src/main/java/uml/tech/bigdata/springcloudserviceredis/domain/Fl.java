/*
 * Holds one id's result as five pairs of strings, each pair filled together by RedisController
 * from the Redis hash fields with the same names. Fields not found in the hash stay null, so a
 * caller must treat each value as optional. The class has no logic beyond plain accessors, and
 * Jackson serializes it through those getters.
 */
package uml.tech.bigdata.springcloudserviceredis.domain;

public class Fl {

    /**
     * In each pair the f_ value is set only when its hash field exists, and the l_ value is copied
     * alongside it.
     */
    private String f_4592;
    private String l_4592;

    private String f_4163;
    private String l_4163;

    private String f_2205;
    private String l_2205;

    private String f_4617;
    private String l_4617;

    private String f_4023;
    private String l_4023;

    public String getF_4592() {
        return f_4592;
    }

    public void setF_4592(String f_4592) {
        this.f_4592 = f_4592;
    }

    public String getL_4592() {
        return l_4592;
    }

    public void setL_4592(String l_4592) {
        this.l_4592 = l_4592;
    }

    public String getF_4163() {
        return f_4163;
    }

    public void setF_4163(String f_4163) {
        this.f_4163 = f_4163;
    }

    public String getL_4163() {
        return l_4163;
    }

    public void setL_4163(String l_4163) {
        this.l_4163 = l_4163;
    }

    public String getF_2205() {
        return f_2205;
    }

    public void setF_2205(String f_2205) {
        this.f_2205 = f_2205;
    }

    public String getL_2205() {
        return l_2205;
    }

    public void setL_2205(String l_2205) {
        this.l_2205 = l_2205;
    }

    public String getF_4617() {
        return f_4617;
    }

    public void setF_4617(String f_4617) {
        this.f_4617 = f_4617;
    }

    public String getL_4617() {
        return l_4617;
    }

    public void setL_4617(String l_4617) {
        this.l_4617 = l_4617;
    }

    public String getF_4023() {
        return f_4023;
    }

    public void setF_4023(String f_4023) {
        this.f_4023 = f_4023;
    }

    public String getL_4023() {
        return l_4023;
    }

    public void setL_4023(String l_4023) {
        this.l_4023 = l_4023;
    }
}
