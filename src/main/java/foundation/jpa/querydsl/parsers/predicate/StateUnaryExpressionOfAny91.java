/*
 * Implements a parser state for a stack whose top three entries are a left Expression, a Star
 * symbol and a right Expression. For each lookahead it handles (End, Or, And, Plus, Minus, Star,
 * Sl and a Token annotated "%"), it first reduces those three entries to one expression through
 * the factory's is method. It then hands that result to the state below the left operand as a
 * multiplicative expression and replays the same lookahead on the state that call returns. The
 * lookahead is never consumed here, so the reduction always finishes before any lower state acts
 * on the symbol.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the stack shape below this entry, a Star over an Expression, so
 * each visit method can step down two getPrev links to the left operand without casts.
 */
public class StateUnaryExpressionOfAny91
        extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the star entry sitting on a left-operand entry.
     */
    public StateUnaryExpressionOfAny91(
            QueryRules factory,
            Expression<?> node,
            StackState<Star, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End arg) throws UnexpectedInputException {
        // Example: for a Star b followed by End, operator holds the Star, left holds a, and parent
        // is the state that was current before a was shifted; is(a, Star, b) goes to parent, and
        // End is then fed to the state it returns.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitEnd(arg);
    }

    @Override
    public State visitOr(Or arg) throws UnexpectedInputException {
        // Because the reduction comes first, the Or is handled only after the product is complete,
        // so it applies to the whole of a Star b rather than to b alone.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitOr(arg);
    }

    @Override
    public State visitAnd(And arg) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitAnd(arg);
    }

    @Override
    public State visitPlus(Plus arg) throws UnexpectedInputException {
        // With a Star b on the stack and Plus ahead, the product a Star b is built first, so the
        // Plus takes the whole product as its left side.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitPlus(arg);
    }

    @Override
    public State visitMinus(Minus arg) throws UnexpectedInputException {
        // Minus follows the same reduce-then-replay path as Plus; the three entries are dropped,
        // and the built expression replaces them under the returned state.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitMinus(arg);
    }

    @Override
    public State visitStar(Star arg) throws UnexpectedInputException {
        // A second Star also triggers the reduction first, so a chain such as a Star b Star c
        // groups as (a Star b) Star c, left to right.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitStar(arg);
    }

    @Override
    public State visitSl(Sl arg) throws UnexpectedInputException {
        // Sl is treated like Star here: the pending product is closed before the Sl is replayed,
        // which keeps mixed chains grouped from the left.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitSl(arg);
    }

    @Override
    public State visitToken(@Named("%") Token arg) throws UnexpectedInputException {
        // The parameter carries the "%" name annotation; it gets the same reduce-then-replay
        // handling as the other operator symbols.
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitToken(arg);
    }

    /**
     * Returns the three nodes this state covers, bottom to top: left operand, Star, right operand;
     * entries below the left operand are left out. Arrays.asList yields a fixed-size list, so
     * callers cannot add or remove elements.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(
                left.getNode(),
                operator.getNode(),
                getNode()
        );
    }
}
