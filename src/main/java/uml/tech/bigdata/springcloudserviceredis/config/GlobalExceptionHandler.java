/*
 * Turns any exception thrown by a controller into a Result body, so callers always get HTTP 200
 * and must read the status inside the body.
 */
package uml.tech.bigdata.springcloudserviceredis.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.bigdata.springcloudserviceredis.pojo.result.Result;

@RestControllerAdvice
public class GlobalExceptionHandler {

    Log log = LogFactory.get();


    @ExceptionHandler(value = Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    public Result handler(Exception e) {
        // The exception is logged before the response is built, so the trace is kept even though
        // the caller only sees the message.
        log.error(e);
        Result result = new Result();
        // The body carries 503 while the transport status stays 200, per the ResponseStatus
        // annotation above.
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        if (e instanceof BindException) {
            result.setMessage(e.getMessage());
        } else {
            result.setMessage(e.getMessage());
        }

        return result;
    }


}
