/*
 * Follows an Identifier and a left parenthesis, the start of a parenthesised, comma-separated list
 * of expressions after a name. As in the other states, each visit creates the next state with this
 * object as prev. Unlike the plain parenthesis states, it also accepts a list nonterminal and a
 * right parenthesis. None of its targets is shared with StateLPar11 and its siblings.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generics require the state below to hold an Identifier, so this class starts a list only
 * directly after a name.
 */
public class StateLPar114 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    public StateLPar114(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev) { super(factory, node, prev); }

    /**
     * An immediate right parenthesis means the list is empty. CommaSeparated.Rules.is() builds the
     * list with no arguments, and visitCommaSeparatedListOfExpressionOfAny pushes it as if it had
     * been reduced. The RPar is then replayed on that new state. For input name() the stack goes
     * Identifier, LPar, list, and the RPar is handled from
     * StateCommaSeparatedListOfExpressionOfAny10. An UnexpectedInputException from that step
     * passes straight through.
     */
    @Override public State visitRPar(RPar _n) throws UnexpectedInputException { return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(_n); }

    /**
     * Reached through the empty-list path above as well as when a list result is handed back to
     * this state.
     */
    @Override public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> _n) { return new StateCommaSeparatedListOfExpressionOfAny10(getFactory(), _n, this); }

    /**
     * A non-empty list has a different target from the general list above, so the two results lead
     * to different states.
     */
    @Override public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> _n) { return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), _n, this); }

    @Override public State visitExpressionOfAny(Expression<?> _n) { return new StateExpressionOfAny9(getFactory(), _n, this); }

    @Override public State visitCase(Case _n) { return new StateCase9(getFactory(), _n, this); }

    @Override public State visitLogicalOrExpressionOfAny(Expression<?> _n) { return new StateLogicalOrExpressionOfAny9(getFactory(), _n, this); }

    @Override public State visitLogicalAndExpressionOfAny(Expression<?> _n) { return new StateLogicalAndExpressionOfAny10(getFactory(), _n, this); }

    @Override public State visitNot(Not _n) { return new StateNot13(getFactory(), _n, this); }

    @Override public State visitRelationalExpressionOfAny(Expression<?> _n) { return new StateRelationalExpressionOfAny11(getFactory(), _n, this); }

    @Override public State visitAdditiveExpressionOfAny(Expression<?> _n) { return new StateAdditiveExpressionOfAny18(getFactory(), _n, this); }

    @Override public State visitMultiplicativeExpressionOfAny(Expression<?> _n) { return new StateMultiplicativeExpressionOfAny20(getFactory(), _n, this); }

    @Override public State visitUnaryExpressionOfAny(Expression<?> _n) { return new StateUnaryExpressionOfAny26(getFactory(), _n, this); }

    @Override public State visitMinus(Minus _n) { return new StateMinus29(getFactory(), _n, this); }

    @Override public State visitAtomicExpressionOfAny(Expression<?> _n) { return new StateAtomicExpressionOfAny26(getFactory(), _n, this); }

    /**
     * A nested left parenthesis inside the list goes to StateLPar48, not to this class, since its
     * prev would not be an Identifier state.
     */
    @Override public State visitLPar(LPar _n) { return new StateLPar48(getFactory(), _n, this); }

    @Override public State visitIdentifier(Identifier _n) { return new StateIdentifier27(getFactory(), _n, this); }

    @Override public State visitToken$(@Named("count") Token _n) { return new StateToken$26(getFactory(), _n, this); }

    @Override public State visitToken$$(@Named("sum") Token _n) { return new StateToken$$26(getFactory(), _n, this); }

    @Override public State visitToken$$$(@Named("avg") Token _n) { return new StateToken$$$26(getFactory(), _n, this); }

    @Override public State visitToken$$$$(@Named("min") Token _n) { return new StateToken$$$$26(getFactory(), _n, this); }

    @Override public State visitToken$$$$$(@Named("max") Token _n) { return new StateToken$$$$$26(getFactory(), _n, this); }

    @Override public State visitObject(Object _n) { return new StateObject26(getFactory(), _n, this); }

    @Override public State visitDouble(Double _n) { return new StateDouble26(getFactory(), _n, this); }

    @Override public State visitLong(Long _n) { return new StateLong26(getFactory(), _n, this); }

    @Override public State visitString(String _n) { return new StateString26(getFactory(), _n, this); }

    @Override public State visitTrue(True _n) { return new StateTrue26(getFactory(), _n, this); }

    @Override public State visitFalse(False _n) { return new StateFalse26(getFactory(), _n, this); }

    /**
     * Returns the Identifier and this LPar, oldest first.
     */
    public List<Object> stack() { StackState<Identifier, ? extends State> previous = getPrev();
// Arrays.asList returns a fixed-size list, so add and remove are unsupported.
return Arrays.asList(previous.getNode(), getNode());}
}
