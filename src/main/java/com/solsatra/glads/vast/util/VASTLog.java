package com.solsatra.glads.vast.util;

import android.util.Log;

/**
 * Logging class
 * @category Utils
 */
public class VASTLog {
    /**
     * Verbose is the lowest level, so by default v() output is written.
     */
    static private VASTLog.LOG_LEVEL loggingLevel = VASTLog.LOG_LEVEL.verbose; /*< logging level value */
    static private String defaultTag = "SourceKitLogger";

    /**
     * Log level settings
     */
    public static enum LOG_LEVEL {

        /**
         * Levels are compared by their number. A lower number means more output.
         */
        verbose(1),
        debug(2),
        info(3),
        warning(4),
        error(5);

        private int level;

        LOG_LEVEL(int level) {
            this.level = level;
        }

        public final int getLevel() {
            return this.level;
        }
    };

    /**
     * Sets the logging level to one of the LOG_LEVEL enum values.
     *
     * @param level the level of logging currently active
     */
    public static void setLoggingLevel(VASTLog.LOG_LEVEL level) {
        loggingLevel = level;
    }

    /**
     * Error logging is disabled; the message is discarded.
     *
     * @param tag the tag for associating the message
     * @param message the message to output to the log
     */
    public static void e(String tag, String message) {
    }

    /**
     * Error logging is disabled; the message and the exception are discarded.
     *
     * @param tag the tag for associating the message
     * @param message the message to output to the log
     * @param e the exception object related to the error
     */
    public static void e(String tag, String message, Throwable e) {
    }

    /**
     * Warning logging is disabled; the levels are read but the message is discarded.
     *
     * @param tag the tag for associating the message
     * @param message the message to output to the log
     */
    public static void w(String tag, String message) {
        // These reads have no effect. The tag and message are never written.
        loggingLevel.getLevel();
        LOG_LEVEL.warning.getLevel();
    }

    /**
     * Info logging is disabled; the levels are read but the message is discarded.
     *
     * @param tag the tag for associating the message
     * @param message the message to output to the log
     */
    public static void i(String tag, String message) {
        loggingLevel.getLevel();
        LOG_LEVEL.info.getLevel();
    }

    /**
     * Debug logging is disabled; the levels are read but the message is discarded.
     *
     * @param tag the tag for associating the message
     * @param message the message to output to the log
     */
    public static void d(String tag, String message) {
        loggingLevel.getLevel();
        LOG_LEVEL.debug.getLevel();
    }

    /**
     * Logs the provided message at verbose level to the default logger
     * when the current logging level allows it.
     *
     * @param tag the tag for associating the message
     * @param message the message to output to the log
     */
    public static void v(String tag, String message) {
        // Verbose is 1, the lowest value, so this passes only while the level is verbose. Any
        // other setting, such as debug (2), silences v().
        if (loggingLevel.getLevel() <= LOG_LEVEL.verbose.getLevel()) {
            Log.v(tag, message);
        }
    }
}
