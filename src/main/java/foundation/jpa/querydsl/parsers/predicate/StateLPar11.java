/*
 * Holds the parser's position right after a left parenthesis that follows a Token, so the top of
 * the stack reads Token, LPar. Each visit method is one transition. It wraps the symbol it is
 * given in a new state whose prev is this object, which extends the linked stack by one node and
 * leaves the next step to that state. Reduced results such as visitExpressionOfAny and input
 * symbols such as Minus, literals and the named Tokens are handled the same way.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds fix the stack shape: this node is an LPar, and prev must be a state holding a
 * Token.
 */
public class StateLPar11 extends StackState<LPar, StackState<Token, ? extends State>> {
    /**
     * Every transition passes getFactory() on unchanged, so one QueryRules object serves the whole
     * chain of states.
     */
    public StateLPar11(QueryRules factory, LPar node, StackState<Token, ? extends State> prev) { super(factory, node, prev); }

    /**
     * StateLPar115 and StateLPar116 have the same stack shape, and this is the only transition
     * whose target differs from theirs.
     */
    @Override public State visitExpressionOfAny(Expression<?> _n) { return new StateExpressionOfAny14(getFactory(), _n, this); }

    @Override public State visitCase(Case _n) { return new StateCase3(getFactory(), _n, this); }

    @Override public State visitLogicalOrExpressionOfAny(Expression<?> _n) { return new StateLogicalOrExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitLogicalAndExpressionOfAny(Expression<?> _n) { return new StateLogicalAndExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitNot(Not _n) { return new StateNot4(getFactory(), _n, this); }

    @Override public State visitRelationalExpressionOfAny(Expression<?> _n) { return new StateRelationalExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitAdditiveExpressionOfAny(Expression<?> _n) { return new StateAdditiveExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitMultiplicativeExpressionOfAny(Expression<?> _n) { return new StateMultiplicativeExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitUnaryExpressionOfAny(Expression<?> _n) { return new StateUnaryExpressionOfAny4(getFactory(), _n, this); }

    @Override public State visitMinus(Minus _n) { return new StateMinus5(getFactory(), _n, this); }

    @Override public State visitAtomicExpressionOfAny(Expression<?> _n) { return new StateAtomicExpressionOfAny4(getFactory(), _n, this); }

    /**
     * A nested parenthesis cannot reuse this class, because its prev would be this LPar state
     * rather than a Token state, so it goes to StateLPar5.
     */
    @Override public State visitLPar(LPar _n) { return new StateLPar5(getFactory(), _n, this); }

    @Override public State visitIdentifier(Identifier _n) { return new StateIdentifier4(getFactory(), _n, this); }

    @Override public State visitToken$(@Named("count") Token _n) { return new StateToken$4(getFactory(), _n, this); }

    @Override public State visitToken$$(@Named("sum") Token _n) { return new StateToken$$4(getFactory(), _n, this); }

    @Override public State visitToken$$$(@Named("avg") Token _n) { return new StateToken$$$4(getFactory(), _n, this); }

    @Override public State visitToken$$$$(@Named("min") Token _n) { return new StateToken$$$$4(getFactory(), _n, this); }

    @Override public State visitToken$$$$$(@Named("max") Token _n) { return new StateToken$$$$$4(getFactory(), _n, this); }

    /**
     * Literal values are shifted as they are, with no conversion in this state.
     */
    @Override public State visitObject(Object _n) { return new StateObject4(getFactory(), _n, this); }

    @Override public State visitDouble(Double _n) { return new StateDouble4(getFactory(), _n, this); }

    @Override public State visitLong(Long _n) { return new StateLong4(getFactory(), _n, this); }

    @Override public State visitString(String _n) { return new StateString4(getFactory(), _n, this); }

    @Override public State visitTrue(True _n) { return new StateTrue4(getFactory(), _n, this); }

    @Override public State visitFalse(False _n) { return new StateFalse4(getFactory(), _n, this); }

    /**
     * Returns the last two stack symbols, the Token and then this LPar, oldest first.
     */
    public List<Object> stack() { StackState<Token, ? extends State> previous = getPrev();
// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
return Arrays.asList(previous.getNode(), getNode());}
}
