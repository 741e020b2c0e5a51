/*
 * Stand-in for OkHttpFinal's form part (cn.finalteam.okhttpfinal, not served by any registry): one
 * key/value pair of a form.
 */
package cn.finalteam.okhttpfinal;

public class Part {

    private final String key;
    private final String value;

    public Part(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
