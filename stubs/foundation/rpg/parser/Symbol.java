// Stand-in for the parser runtime, which is not available here: base of the terminal symbols,
// each of which holds the token it was read from.
package foundation.rpg.parser;

public class Symbol {

    private final Token token;

    public Symbol(Token token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return token.toString();
    }
}
