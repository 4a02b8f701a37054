/*
 * Parser state that closes a three-symbol sequence: an expression, a Star, and the unary
 * expression held here. On every accepted lookahead it walks two links down the chain and passes
 * the three nodes in order to the factory's is method. It hands the result to the state below the
 * sequence as a multiplicative expression, then replays the lookahead on the state returned. It
 * accepts the comparisons Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual and LtEqual, plus
 * When, Or, And, Plus, Minus, Star, Sl and the token named "%"; RPar is not overridden.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments encode the required shape of the chain: the previous state holds a Star, and
 * the one below that holds an Expression over any State, which lets every method unwind without
 * casts.
 */
public class StateUnaryExpressionOfAny46 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * Callers must pass a prev of exactly that Star-over-Expression shape; the types guarantee
     * that both getPrev calls in the methods below yield the expected nodes.
     */
    public StateUnaryExpressionOfAny46(OrderRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal o) throws UnexpectedInputException {
        // prev9 is the Star state directly below this one.
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        // prev8 holds the expression that came before the Star.
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        // prev7 is the state under the whole sequence; the reduction continues from it rather than
        // from any of the three states above it.
        State prev7 = prev8.getPrev();

        // Worked case for "a * b =": prev8 holds a, prev9 holds the Star and this state holds b.
        // is(a, *, b) yields one expression, prev7 receives it as a multiplicative expression, and
        // Equal is then offered to the state that step returns.
        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitEqual(o);
    }

    @Override
    public State visitExclEqual(ExclEqual o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitExclEqual(o);
    }

    @Override
    public State visitIs(Is o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitIs(o);
    }

    /**
     * Not is handled exactly like the comparisons: the factory result is built before the token
     * moves on, so the operand to its left is the whole three-symbol result, not just this state's
     * node.
     */
    @Override
    public State visitNot(Not o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitNot(o);
    }

    @Override
    public State visitIn(In o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitIn(o);
    }

    @Override
    public State visitTilda(Tilda o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitTilda(o);
    }

    /**
     * Gt and the other comparisons never see the three symbols separately; they always arrive
     * after the factory call, so their left operand starts out as a single expression.
     */
    @Override
    public State visitGt(Gt o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitGt(o);
    }

    @Override
    public State visitLt(Lt o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitLt(o);
    }

    @Override
    public State visitGtEqual(GtEqual o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitGtEqual(o);
    }

    @Override
    public State visitLtEqual(LtEqual o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitLtEqual(o);
    }

    /**
     * When also forces the fold, so "a * b when" reaches When with one expression in place of the
     * three symbols.
     */
    @Override
    public State visitWhen(When o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitWhen(o);
    }

    @Override
    public State visitOr(Or o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitOr(o);
    }

    /**
     * The steps run in a fixed order: factory call, then hand-off to prev7, then the token.
     * Reversing the last two would give the token to a state that never received the reduced
     * expression.
     */
    @Override
    public State visitAnd(And o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitAnd(o);
    }

    /**
     * Plus triggers the same reduction, so in "a * b + c" the a * b part is combined through the
     * factory before Plus reaches any lower state; the Star sequence therefore binds tighter than
     * Plus.
     */
    @Override
    public State visitPlus(Plus o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitPlus(o);
    }

    @Override
    public State visitMinus(Minus o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitMinus(o);
    }

    /**
     * A second Star also reduces first: for "a * b * c", a, * and b are combined when the second
     * Star arrives, and that Star then follows the combined result, which groups the chain from
     * the left.
     */
    @Override
    public State visitStar(Star o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitStar(o);
    }

    @Override
    public State visitSl(Sl o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitSl(o);
    }

    /**
     * The token named "%" and Sl reduce the same way as Star, so the part to their left is always
     * folded before they are handled.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token o) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        State prev7 = prev8.getPrev();

        // The is call receives the nodes from deepest to shallowest, which is their input order,
        // so the argument order must stay prev8, prev9, then this node.
        return prev7.visitMultiplicativeExpressionOfAny(
                            getFactory().is(prev8.getNode(),
                                            prev9.getNode(),
                                            getNode())
                    )
                   .visitToken$$$$$(o);
    }

    /**
     * Lists the three held nodes from the bottom of the sequence up: the left expression, the
     * Star, then this state's node; the list has a fixed size of three.
     */
    public List<Object> stack() {
        StackState<Star, StackState<Expression<?>, ? extends State>> prev9 = getPrev();
        StackState<Expression<?>, ? extends State> prev8 = prev9.getPrev();
        return Arrays.asList(prev8.getNode(),
                             prev9.getNode(),
                             getNode());
    }

}
