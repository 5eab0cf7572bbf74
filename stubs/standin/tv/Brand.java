/** Part of the stand-in TV: one TV brand on its own 127.0.0.x address. */
package standin.tv;

import java.security.SecureRandom;

public abstract class Brand {
    private static final SecureRandom RANDOM = new SecureRandom();

    protected final StandInTv tv;
    public final String name;
    public final String ip;
    /** The code the TV shows right now, or null. */
    protected volatile String shownPin;

    protected Brand(StandInTv tv, String name, String ip) {
        this.tv = tv;
        this.name = name;
        this.ip = ip;
    }

    /** The SSDP search target this TV answers. */
    protected abstract String searchTarget();

    /** The URL of its device description. */
    protected abstract String location();

    /** Opens its servers. */
    protected abstract void open() throws Exception;

    /** The PIN or code the TV shows now, or null. */
    public String pin() {
        return shownPin;
    }

    protected void log(String line) {
        tv.log(name, line);
    }

    /** Shows a new code of the given length and alphabet on the "screen" (stdout). */
    protected String showPin(int length, String alphabet) {
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < length; i++) pin.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        shownPin = pin.toString();
        log("shows code " + shownPin);
        return shownPin;
    }

    protected static String token() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    protected String description(String friendlyName, String manufacturer, String modelName, String modelNumber,
                                 String deviceType) {
        return "<?xml version=\"1.0\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "<device>\n"
                + "<deviceType>" + deviceType + "</deviceType>\n"
                + "<friendlyName>" + friendlyName + "</friendlyName>\n"
                + "<manufacturer>" + manufacturer + "</manufacturer>\n"
                + "<modelName>" + modelName + "</modelName>\n"
                + "<modelNumber>" + modelNumber + "</modelNumber>\n"
                + "<UDN>uuid:standin-" + name.toLowerCase().replace(' ', '-') + "</UDN>\n"
                + "</device>\n"
                + "</root>\n";
    }
}
