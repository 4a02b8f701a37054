/*
 * Parser state for the point after an expression, Not, In and an opening parenthesis, where the
 * value list of a negated in test is read. Each visit method wraps the incoming symbol or
 * nonterminal in a new state linked back to this one, and the returned state becomes the top of
 * the parse stack. A closing parenthesis here stands for an empty list, which is produced first
 * before the parenthesis is replayed. Its transitions match StateLPar27 except that the reduced
 * list moves to StateCommaSeparatedListOfExpressionOfAny26, keeping the Not on the stack
 * distinguishable. The stack method returns all four stacked symbols.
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
 * The nested type parameters encode four stack levels: this parenthesis, In, Not and the tested
 * Expression. The constructor accepts only a predecessor of that shape.
 */
public class StateLPar272 extends StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> {
    public StateLPar272(QueryRules factory, LPar node, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // An immediate RPar means an empty list. The list from CommaSeparated.Rules.is() is pushed
        // through visitCommaSeparatedListOfExpressionOfAny, and the RPar is passed to the
        // resulting state, so "x not in ()" ends the same way as a filled list. Any
        // UnexpectedInputException from that state propagates.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // This target differs from the one in StateLPar27
        // (StateCommaSeparatedListOfExpressionOfAny3). The completed list thus continues on a path
        // that still has the Not beneath it.
        return new StateCommaSeparatedListOfExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty list shares its successor with StateLPar27, so the difference between plain
        // and negated tests shows only once the list symbol itself is reached.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // Each grammar level from ExpressionOfAny down to AtomicExpressionOfAny has its own
        // successor, recording how far the current list item has been reduced.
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
        // A Not here belongs to the list item itself, not to the in test, and starts a unary form
        // in StateNot13.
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
        // A nested opening parenthesis groups a subexpression within the current item via
        // StateLPar48.
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The aggregate Tokens (count, sum, avg, min, max) differ only by @Named and their method;
        // each leads to its own successor.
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
        // Literal values and True/False symbols are pushed as leaf states of the current list
        // item.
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
     * Returns four symbols, oldest first: the tested expression, Not, In and this parenthesis. The
     * chain of getPrev calls relies on the stack shape that the constructor's type guarantees.
     */
    public List<Object> stack() {
        // Each getPrev is typed one level further down, so the three steps reach the expression
        // without casts.
        StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> inState = getPrev();
        StackState<Not, StackState<Expression<?>, ? extends State>> notState = inState.getPrev();
        StackState<Expression<?>, ? extends State> exprState = notState.getPrev();
        // The list runs oldest to newest, four entries, one per stack level.
        return Arrays.asList(exprState.getNode(), notState.getNode(), inState.getNode(), getNode());
    }
}
