// Stand-in for the parser runtime, which is not available here: the input does not fit the
// grammar, or holds a character that no token starts with.
package foundation.rpg.parser;

import java.io.IOException;

public class UnexpectedInputException extends IOException {

    public UnexpectedInputException(String message) {
        super(message);
    }
}
