// Stand-in for the parser runtime, which is not available here: the text of one token.
package foundation.rpg.parser;

public class Token {

    private final String content;

    public Token(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
