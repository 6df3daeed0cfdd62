// Stand-in for Alibaba NUI speech: the enum constants the app passes and compares.
package com.alibaba.idst.nui;

public final class Constants {
    public enum ModeType { MODE_TTS }

    public enum LogLevel { LOG_LEVEL_VERBOSE }

    public enum NuiEvent { EVENT_FILE_TRANS_RESULT, EVENT_ASR_ERROR }
}
