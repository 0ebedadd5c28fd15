/*
 * Level-filtered logger singleton. Its info, warn, error, debug and verbose methods each pass the
 * message and arguments to send when the configured level allows it, then return the logger for
 * chaining.
 */
package com.milato.ddmall.utils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class RemoteLogger {

    public static final int CLOSE = 0;
    public static final int INFO = 1;
    public static final int WARING = 2;
    public static final int  ERROR = 3;
    public static final int DEBUG= 4;
    public static final int VERBOSE = 5;
    static String TAG = RemoteLogger.class.getSimpleName();


    static   RemoteLogger logger = null;
    /**
     * Lazily creates the one shared instance; synchronized, so concurrent first calls get the same
     * object.
     */
    public static synchronized  RemoteLogger instance(){
        if(logger ==null){
            logger = new RemoteLogger();
        }
        return logger;
    }

    /**
     * Defaults to VERBOSE, the highest value, so every message passes until setLevel lowers it.
     */
    private int level = VERBOSE;
    private OkHttpClient client = new OkHttpClient();
    private String url = com.milato.ddmall.web.WebConect.host("http://192.168.1.31:3000");
    private MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Values outside INFO through VERBOSE, including CLOSE itself, set CLOSE, which blocks all
     * five methods.
     */
    public RemoteLogger setLevel(int level){
        switch (level){
            case INFO:
                this.level = INFO;
                break;
            case WARING:
                this.level = WARING;
                break;
            case ERROR:
                this.level = ERROR;
                break;
            case DEBUG:
                this.level = DEBUG;
                break;
            case VERBOSE:
                this.level = VERBOSE;
                break;
            default:
                this.level = CLOSE;
                break;
        }
        return this;
    }
    public RemoteLogger info(String message,Object... argv){
        // A higher level lets more through: with level ERROR (3), info, warn and error are sent,
        // while debug (4) and verbose (5) are dropped.
        if(level>=INFO) {
            send(INFO,message, argv);
        }
        return this;
    }
    public RemoteLogger warn(String message,Object... argv){
        if(level>=WARING) {
            send(WARING,message, argv);
        }
        return this;
    }
    public RemoteLogger error(String message,Object... argv){
        if(level>=ERROR) {
            send(ERROR,message, argv);
        }
        return this;
    }
    public RemoteLogger debug(String message,Object... argv){
        if(level>=DEBUG) {
            send(DEBUG,message, argv);
        }
        return this;
    }
    public RemoteLogger verbose(String message,Object... argv){
        if(level>=VERBOSE) {
            send(VERBOSE,message, argv);
        }
        return this;
    }
    private  void send(int level,String message,Object[] argv){
    }
}
