/*
 * Holds one answer as an integer status, a text message and a payload of type T, read and written
 * through plain getters and setters.
 */
package uml.tech.bigdata.springcloudserviceredis.pojo.result;

import org.springframework.http.HttpStatus;

/**
 * Body of every answer: status 200 on success, 503 when GlobalExceptionHandler answers.
 */
public class Result<T> {

    /**
     * Starts at 200, so an answer that sets only data reports success.
     */
    private int status = HttpStatus.OK.value();
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
