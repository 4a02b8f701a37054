// Stand-in for the parser runtime, which is not available here: runs the states over the elements
// that the lexer reads.
package foundation.rpg.parser;

import java.io.IOException;

public class StreamParser<R, S extends StateBase<R>> {

    private final S initial;
    private final Lexer<S> lexer;

    public StreamParser(S initial, Lexer<S> lexer) {
        this.initial = initial;
        this.lexer = lexer;
    }

    /** Parses the whole text; an UnexpectedInputException tells where it does not fit. */
    public R parse(String text) throws IOException {
        Input input = new Input(text);
        S state = initial;
        while (!state.accepted()) {
            state = lexer.next(input).accept(state);
        }
        return state.result();
    }
}
