// Stand-in for the message helper (support.text.message.util.MessageBuilder) that the bundled CRM SDK's geofence code
// imports and no registry serves: builds a log message by appending values.
package support.text.message.util;

public final class MessageBuilder {
    private final StringBuilder text;

    private MessageBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static MessageBuilder create(String start) {
        return new MessageBuilder(start);
    }

    public MessageBuilder append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
