/*
 * Runnable whose run() rethrows the stored RuntimeException on whichever thread runs it.
 */
package app.map;

/**
 * 전달받은 예외를 실행 시점에 던지는 실행기
 */
public class ExceptionThrower implements Runnable {

    public final RuntimeException exception;

    public ExceptionThrower(MapInitializer initializer, RuntimeException exception) {
        this.exception = exception;
    }

    @Override
    public void run() {
        throw exception;
    }
}
