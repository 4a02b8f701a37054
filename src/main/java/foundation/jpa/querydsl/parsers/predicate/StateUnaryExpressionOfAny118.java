/*
 * Parser state at the end of a product, holding three stack entries from bottom to top: a left
 * expression, a Star token and a right unary expression. On any handled lookahead it folds the
 * three into one value with the rule factory's three-argument is overload. It hands that value as
 * a multiplicative expression to the state under the left operand and replays the lookahead on the
 * returned state. Every handled token is reduced before it is passed on, covering comparisons, Is,
 * Not, In, Tilda, logical and additive operators, Star, Sl, "%", comma and closing parenthesis. So
 * the product is finished before any of these is processed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generics encode the three-entry chain: prev holds the Star, prev.getPrev() holds the
 * left operand, and one step further down is the state that existed before the left operand was
 * read.
 */
@SuppressWarnings("all")
public class StateUnaryExpressionOfAny118 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
    public StateUnaryExpressionOfAny118(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For "a * b = c" the stack ends in a, Star, b. is(a, Star, b) yields one expression m, and
     * the state below a receives m as a multiplicative expression. Only the state it returns sees
     * Equal, so the product binds tighter than the comparison.
     */
    @Override public State visitEqual(final Equal s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        // pprev holds the left operand; its own prev is where the reduced value is delivered.
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        // Arguments follow stack order from bottom to top: left operand, Star token, right
        // operand.
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitEqual(s);
    }

    @Override public State visitExclEqual(final ExclEqual s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitExclEqual(s);
    }

    /**
     * Reducing before the keyword means "a * b is ..." applies Is to the whole product, not to b
     * alone. Not and In below follow the same pattern.
     */
    @Override public State visitIs(final Is s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitIs(s);
    }

    @Override public State visitNot(final Not s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitNot(s);
    }

    @Override public State visitIn(final In s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitIn(s);
    }

    /**
     * Tilda is handled like the comparison tokens: the product is folded first and the Tilda is
     * replayed unchanged on the successor.
     */
    @Override public State visitTilda(final Tilda s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitTilda(s);
    }

    /**
     * Ordering comparisons such as Gt, Lt, GtEqual and LtEqual likewise see the finished product
     * as their left side.
     */
    @Override public State visitGt(final Gt s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitGt(s);
    }

    @Override public State visitLt(final Lt s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitLt(s);
    }

    @Override public State visitGtEqual(final GtEqual s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitGtEqual(s);
    }

    @Override public State visitLtEqual(final LtEqual s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitLtEqual(s);
    }

    /**
     * In "(a * b)" the closing parenthesis triggers the fold, and the enclosing parenthesised
     * context then receives a single expression.
     */
    @Override public State visitRPar(final RPar s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitRPar(s);
    }

    /**
     * Or and And arrive after the product is complete, so logical operators combine whole products
     * rather than their last operand.
     */
    @Override public State visitOr(final Or s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitOr(s);
    }

    @Override public State visitAnd(final And s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitAnd(s);
    }

    /**
     * For "a * b + c", a * b is reduced first, and the addition is then built on that product by
     * the states below.
     */
    @Override public State visitPlus(final Plus s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitPlus(s);
    }

    @Override public State visitMinus(final Minus s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitMinus(s);
    }

    /**
     * For "a * b * c", a * b is folded into m before the second Star is replayed. The successor
     * then sees m followed by Star, giving (a * b) * c.
     */
    @Override public State visitStar(final Star s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitStar(s);
    }

    /**
     * Sl is treated the same way as the second Star: the pending product is folded before Sl is
     * replayed.
     */
    @Override public State visitSl(final Sl s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitSl(s);
    }

    /**
     * The "%" token also folds the pending product first, matching Star and Sl.
     */
    @Override public State visitToken(@Named("%") final Token s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitToken(s);
    }

    /**
     * A comma after "a * b" closes the product as one element before the comma is handled further
     * down.
     */
    @Override public State visitComma(final Comma s) throws UnexpectedInputException {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return pprev.getPrev().visitMultiplicativeExpressionOfAny(getFactory()
                .is(pprev.getNode(), prev.getNode(), (Expression) getNode())
        ).visitComma(s);
    }

    /**
     * Lists the three entries this state spans in stack order: left operand, Star token, right
     * operand.
     */
    public List<Object> stack() {
        final StackState<Star, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> pprev = prev.getPrev();
        return Arrays.asList(pprev.getNode(), prev.getNode(), getNode());
    }
}
