/*
 * Handles an uncaught exception by logging its text, with one stack frame per line, through
 * Logger.error and then killing the app's own process.
 */
package app.util;

import app.data.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public CrashHandler() {
    }

    /*
     * 捕获异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        StackTraceElement[] stackTrace = throwable.getStackTrace();

        StringBuilder msg = new StringBuilder(throwable.toString());
        if (stackTrace != null && stackTrace.length > 0) {
            for (StackTraceElement element : stackTrace) {
                msg.append("\n");
                msg.append(element.toString());
            }
        }
        Logger.error("OwnUncaughtExceptionHandler", msg.toString());

        // No other handler is called and the process ends here, so nothing after the log line
        // runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
