package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The "min" keyword; only a left parenthesis advances it. stack() lists this token alone.
 */
public class StateToken$$$$60 extends StackState<Token, State> {
    public StateToken$$$$60(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    /**
     * No symbol other than LPar is overridden. The new state records this token as prev, directly
     * under the opening parenthesis.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar162(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
