/*
 * Marks the point where a Not has been followed by a left parenthesis, so the stack top reads Not,
 * LPar. Each visit method shifts or accepts one symbol by creating the next state with this object
 * as prev, so the chain of prev links is the parse stack. Its transitions match those of the
 * Token-based parenthesis states except for a complete expression, which goes to
 * StateExpressionOfAny51.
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
 * The type bound makes prev a state holding a Not, while StateLPar11 and its siblings cover a
 * Token below the parenthesis instead.
 */
public class StateLPar111 extends StackState<LPar, StackState<Not, ? extends State>> {
    /**
     * Only stores the three values. Transitions read the factory back with getFactory(), and
     * stack() reads the node and prev.
     */
    public StateLPar111(QueryRules factory, LPar node, StackState<Not, ? extends State> prev) { super(factory, node, prev); }

    /**
     * A finished expression inside the parentheses leads to StateExpressionOfAny51, the one target
     * that sets this state apart from StateLPar11, StateLPar115 and StateLPar116.
     */
    @Override public State visitExpressionOfAny(Expression<?> _n) { return new StateExpressionOfAny51(getFactory(), _n, this); }

    @Override public State visitCase(Case _n) { return new StateCase3(getFactory(), _n, this); }

    @Override public State visitLogicalOrExpressionOfAny(Expression<?> _n) { return new StateLogicalOrExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitLogicalAndExpressionOfAny(Expression<?> _n) { return new StateLogicalAndExpressionOfAny3(getFactory(), _n, this); }

    /**
     * A further Not inside the parentheses is shifted onto StateNot4, so each nested negation adds
     * one stack state.
     */
    @Override public State visitNot(Not _n) { return new StateNot4(getFactory(), _n, this); }

    @Override public State visitRelationalExpressionOfAny(Expression<?> _n) { return new StateRelationalExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitAdditiveExpressionOfAny(Expression<?> _n) { return new StateAdditiveExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitMultiplicativeExpressionOfAny(Expression<?> _n) { return new StateMultiplicativeExpressionOfAny3(getFactory(), _n, this); }

    @Override public State visitUnaryExpressionOfAny(Expression<?> _n) { return new StateUnaryExpressionOfAny4(getFactory(), _n, this); }

    @Override public State visitMinus(Minus _n) { return new StateMinus5(getFactory(), _n, this); }

    @Override public State visitAtomicExpressionOfAny(Expression<?> _n) { return new StateAtomicExpressionOfAny4(getFactory(), _n, this); }

    /**
     * A nested left parenthesis goes to StateLPar5 rather than back to this class, whose prev must
     * hold a Not.
     */
    @Override public State visitLPar(LPar _n) { return new StateLPar5(getFactory(), _n, this); }

    @Override public State visitIdentifier(Identifier _n) { return new StateIdentifier4(getFactory(), _n, this); }

    @Override public State visitToken$(@Named("count") Token _n) { return new StateToken$4(getFactory(), _n, this); }

    @Override public State visitToken$$(@Named("sum") Token _n) { return new StateToken$$4(getFactory(), _n, this); }

    @Override public State visitToken$$$(@Named("avg") Token _n) { return new StateToken$$$4(getFactory(), _n, this); }

    @Override public State visitToken$$$$(@Named("min") Token _n) { return new StateToken$$$$4(getFactory(), _n, this); }

    @Override public State visitToken$$$$$(@Named("max") Token _n) { return new StateToken$$$$$4(getFactory(), _n, this); }

    @Override public State visitObject(Object _n) { return new StateObject4(getFactory(), _n, this); }

    @Override public State visitDouble(Double _n) { return new StateDouble4(getFactory(), _n, this); }

    @Override public State visitLong(Long _n) { return new StateLong4(getFactory(), _n, this); }

    @Override public State visitString(String _n) { return new StateString4(getFactory(), _n, this); }

    @Override public State visitTrue(True _n) { return new StateTrue4(getFactory(), _n, this); }

    @Override public State visitFalse(False _n) { return new StateFalse4(getFactory(), _n, this); }

    /**
     * Returns the Not and this LPar, in stack order from older to newer.
     */
    public List<Object> stack() { StackState<Not, ? extends State> previous = getPrev();
// Arrays.asList yields a fixed-size list; set works, but add and remove throw
// UnsupportedOperationException.
return Arrays.asList(previous.getNode(), getNode());}
}
