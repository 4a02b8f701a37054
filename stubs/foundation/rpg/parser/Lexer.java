// Stand-in for the parser runtime, which is not available here: reads the next element of the
// input.
package foundation.rpg.parser;

import java.io.IOException;

public interface Lexer<S> {

    Element<S> next(Input input) throws IOException;

    /**
     * Character groups: 'd' a digit, 'i' the start of an identifier, 'w' a further identifier
     * character, 's' white space.
     */
    static boolean matchesGroup(char group, int symbol) {
        switch (group) {
            case 'd':
                return symbol >= 0 && Character.isDigit(symbol);
            case 'i':
                return symbol >= 0 && Character.isJavaIdentifierStart(symbol);
            case 'w':
                return symbol >= 0 && Character.isJavaIdentifierPart(symbol);
            case 's':
                return symbol >= 0 && Character.isWhitespace(symbol);
            default:
                throw new IllegalArgumentException("Unknown character group: " + group);
        }
    }
}
