/*
 * Parser state for the point after an expression, the In keyword and an opening parenthesis, where
 * the value list of an in test is read. Each visit method takes the next symbol or reduced
 * nonterminal and returns a new state that wraps it and points back to this one. The chain of
 * states therefore forms the parse stack, and the caller goes on with whatever state comes back. A
 * closing parenthesis met right here stands for an empty list: the list symbol is produced first
 * and the parenthesis is then replayed. The stack method reads the three stacked symbols back
 * through the typed predecessor chain.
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
 * The generic parameters spell out the stack below this state: an In state whose own predecessor
 * holds an Expression. The constructor accepts only a predecessor of that shape.
 */
public class StateLPar27 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {
    public StateLPar27(QueryRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // An RPar directly after the opening parenthesis means no items were given. The list from
        // CommaSeparated.Rules.is() goes through visitCommaSeparatedListOfExpressionOfAny, and the
        // RPar is then handed to the state that call returns, so "x in ()" takes the same path as
        // a filled list. An UnexpectedInputException from that state propagates unchanged.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // Also the target of the empty-list path in visitRPar, so both empty and reduced lists end
        // in StateCommaSeparatedListOfExpressionOfAny3.
        return new StateCommaSeparatedListOfExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // The non-empty list gets a successor separate from the plain list, so the two symbols
        // stay distinguishable on the stack.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each level of the expression grammar, from ExpressionOfAny down to
        // AtomicExpressionOfAny, has its own successor. The state on top therefore records how far
        // the current list item has been reduced.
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

    @Override
    public State visitLPar(LPar symbol) {
        // A nested opening parenthesis starts a grouped subexpression inside the list item and
        // pushes StateLPar48 above this state.
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // All five aggregate visits receive a plain Token. Only the @Named value (count, sum, avg,
        // min, max) and the method separate them, and each has its own successor.
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Literals arrive as Java values (Object, Double, Long, String) or as True and False
        // symbols, and each is pushed as a leaf of the current item.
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
     * Returns the symbols under this state, oldest first: the tested expression, In, then this
     * parenthesis.
     */
    public List<Object> stack() {
        // getPrev is already typed as the In state, so no cast is needed; its getPrev in turn
        // yields the state holding the tested expression.
        StackState<In, StackState<Expression<?>, ? extends State>> inState = getPrev();
        StackState<Expression<?>, ? extends State> exprState = inState.getPrev();
        return Arrays.asList(exprState.getNode(), inState.getNode(), getNode());
    }
}
