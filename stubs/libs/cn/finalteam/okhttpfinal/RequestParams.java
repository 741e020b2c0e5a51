/*
 * Stand-in for OkHttpFinal's request parameters (cn.finalteam.okhttpfinal, not served by any
 * registry): the form fields, the files to upload and the headers of one request.
 */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    final List<Part> formParams = new ArrayList<>();
    final Map<String, File> files = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();

    public void addFormDataPart(String key, String value) {
        formParams.add(new Part(key, value == null ? "" : value));
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, File file) {
        if (file != null) files.put(key, file);
    }

    public void addFormDataParts(List<Part> parts) {
        formParams.addAll(parts);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public List<Part> getFormParams() {
        return formParams;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Part part : formParams) {
            if (sb.length() > 0) sb.append('&');
            sb.append(part.getKey()).append('=').append(part.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(file.getKey()).append('=').append(file.getValue().getPath());
        }
        return sb.toString();
    }
}
