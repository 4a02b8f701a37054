/*
 * Parser state for the opening parenthesis that follows In; the stack below holds an Expression,
 * then In, then this LPar. If a closing parenthesis arrives at once, it is treated as an empty
 * list: the list rule is reduced with no symbols and the RPar is dispatched again. Any other
 * symbol that can begin an expression is shifted. The list and expression nonterminals are gotos,
 * taken after states above reduce. The successor states used here differ from those of StateLPar9
 * and StateLPar91, which keeps expressions inside this list apart from expressions in plain
 * parentheses.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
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
 * The nested generic bound records the two symbols under the LPar, the Expression and the In, so
 * stack() can reach both through typed getPrev() calls.
 */
public class StateLPar93 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {
    
    public StateLPar93(QueryRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * An RPar directly after the LPar means nothing stands between the parentheses.
     * CommaSeparated.Rules.is() is called with no symbols to build the list value, and that value
     * goes through this state's own list goto. The RPar is then offered to the resulting
     * StateCommaSeparatedListOfExpressionOfAny9. Any UnexpectedInputException comes from that
     * second visit.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }
    
    /**
     * Goto for the finished list. visitRPar above depends on it to push the value built for the
     * empty case.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedListOfExpressionOfAny9(getFactory(), symbol, this);
    }

    /**
     * The non-empty list symbol has its own goto and successor state, separate from the general
     * list goto above.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Goto for one expression inside the list. It and the other expression-level gotos point at
     * states used only in this context. For example, an expression goes to StateExpressionOfAny9
     * here but to StateExpressionOfAny12 under StateLPar9.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot13(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    /**
     * A nested LPar inside the list shifts to StateLPar48, so a parenthesised element opens its
     * own level on the stack.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    /**
     * The count, sum, avg, min and max tokens, like the literals further down, each shift to their
     * own state with this one as predecessor.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject26(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }

    /**
     * Returns the Expression, the In and the LPar, from bottom to top; the state under the
     * Expression is not included.
     */
    public List<Object> stack() {
        // The two typed getPrev() steps walk down from the LPar to the In and then to the
        // Expression. No cast is needed because the class bound fixes each type.
        StackState<In, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return Arrays.asList(prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
    }
}
