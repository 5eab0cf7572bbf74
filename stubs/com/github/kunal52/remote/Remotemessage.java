/** Stand-in for the com.github.kunal52 Android TV remote library: the key codes and press directions it sends. */
package com.github.kunal52.remote;

/**
 * Only these 28 key codes are defined here, unlike the library's generated protobuf enum, which
 * has many more.
 */
public final class Remotemessage {
    private Remotemessage() {
    }

    /** Android key codes. */
    public enum RemoteKeyCode {
        KEYCODE_HOME(3),
        KEYCODE_BACK(4),
        KEYCODE_0(7),
        KEYCODE_1(8),
        KEYCODE_2(9),
        KEYCODE_3(10),
        KEYCODE_4(11),
        KEYCODE_5(12),
        KEYCODE_6(13),
        KEYCODE_7(14),
        KEYCODE_8(15),
        KEYCODE_9(16),
        KEYCODE_DPAD_UP(19),
        KEYCODE_DPAD_DOWN(20),
        KEYCODE_DPAD_LEFT(21),
        KEYCODE_DPAD_RIGHT(22),
        KEYCODE_DPAD_CENTER(23),
        KEYCODE_VOLUME_UP(24),
        KEYCODE_VOLUME_DOWN(25),
        KEYCODE_POWER(26),
        KEYCODE_MENU(82),
        KEYCODE_MEDIA_NEXT(87),
        KEYCODE_MEDIA_PREVIOUS(88),
        KEYCODE_MUTE(91),
        KEYCODE_MEDIA_PLAY(126),
        KEYCODE_MEDIA_PAUSE(127),
        KEYCODE_CHANNEL_UP(166),
        KEYCODE_CHANNEL_DOWN(167);

        private final int number;

        RemoteKeyCode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    public enum RemoteDirection { SHORT, START_LONG, END_LONG }
}
