// Stand-in for the parser runtime, which is not available here: the text being read, one
// character of lookahead at a time.
package foundation.rpg.parser;

public class Input {

    private final String text;
    private int position;

    public Input(String text) {
        this.text = text;
    }

    /** The current character, or -1 at the end of the text. */
    public int lookahead() {
        return position < text.length() ? text.charAt(position) : -1;
    }

    /** Consumes the current character and returns the next one. */
    int move() {
        position++;
        return lookahead();
    }

    /** Aborts the scan: the message is reported with the position it was found at. */
    public void error(String message) throws UnexpectedInputException {
        throw new UnexpectedInputException(message + " at position " + position);
    }
}
