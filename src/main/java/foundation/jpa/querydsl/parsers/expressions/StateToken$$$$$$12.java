/*
 * Holds one shifted Token as a parser stack state; the one transition it overrides moves on a left
 * parenthesis and chains this state as the predecessor of the next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after the aggregate keyword max: only a left parenthesis may follow.
 */
public class StateToken$$$$$$12 extends StackState<Token, State> {
    public StateToken$$$$$$12(SelectRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the LPar into a new StateLPar85, reusing this state's factory and passing this state
     * as prev so the later reduction can walk back to the Token.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar85(getFactory(), symbol, this);
    }

    /**
     * Exposes only the held Token, as a fixed-size single-element list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
