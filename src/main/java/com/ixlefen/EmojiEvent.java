/*
 * Message object pairing a command string with an optional Emojicon. EmojiImageCache posts one
 * carrying CMD_REFRESH on the EventBus after a downloaded bitmap reaches a view, and subscribers
 * read both parts through the getters.
 */
package com.ixlefen;

public class EmojiEvent {
    /**
     * 输入指令
     */
    public static final String CMD_INPUT = "input_cmd";
    /**
     * 删除指令
     */
    public static final String CMD_DELETE = "delete_cmd";
    /**
     * 刷新视图指令
     */
    public static final String CMD_REFRESH = "refresh_cmd";
    /**
     * 刷新表情列表
     */
    public static final String CMD_REFRESH_RECENT = "refresh_recent_cmd";

    /**
     * Both constructors overwrite this default, so CMD_INPUT appears only when a caller passes it
     * in explicitly.
     */
    private String command = CMD_INPUT;

    private Emojicon emoji;

    /**
     * Leaves emoji null, so getEmoji returns null for command-only events such as the refresh
     * posted by EmojiImageCache.
     */
    public EmojiEvent(String command) {
        this.command = command;
    }

    public EmojiEvent(String command, Emojicon emoji) {
        this.command = command;
        this.emoji = emoji;
    }

    public String getCommand() {
        return command;
    }

    public Emojicon getEmoji() {
        return emoji;
    }
}
