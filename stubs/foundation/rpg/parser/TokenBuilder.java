// Stand-in for the parser runtime, which is not available here: collects the characters of one
// token as the lexer consumes them.
package foundation.rpg.parser;

public class TokenBuilder {

    private final Input input;
    private final StringBuilder content = new StringBuilder();

    public TokenBuilder(Input input) {
        this.input = input;
    }

    /** Consumes the current character into the token and returns the next lookahead. */
    public int next() {
        content.append((char) input.lookahead());
        return input.move();
    }

    public Token build() {
        return new Token(content.toString());
    }
}
