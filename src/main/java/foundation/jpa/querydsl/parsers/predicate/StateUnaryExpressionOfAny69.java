/*
 * Parser state that sits on top of a left operand, a Star symbol and a right operand, and reduces
 * those three entries into one multiplicative expression. The entries form a linked chain: this
 * state holds the right operand, its previous state holds the Star, and that state's previous
 * state holds the left operand; the result goes to the state below the left operand. Each
 * overridden visit method walks the chain, builds the combined expression with the factory's is
 * method, passes it to visitMultiplicativeExpressionOfAny on the bottom state, and replays the
 * lookahead symbol on whatever state comes back. Symbols not overridden here go to the inherited
 * StackState methods.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested generic parameters encode the stack shape below this state, so the getPrev() chains
 * reach the Star and left-operand entries with their exact types and need no runtime casts.
 */
public class StateUnaryExpressionOfAny69 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * The caller must supply a previous state that already holds a Star and whose own previous
     * state holds an Expression; the parameter type enforces this at compile time.
     */
    public StateUnaryExpressionOfAny69(QueryRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on '=' as a lookahead. For input "a * b = c", the stack holds a, *, b when '='
     * arrives; the factory combines them as is(a, *, b), the state beneath a receives that result,
     * and '=' is then visited on the state it returns, so the comparison sees the whole product as
     * its left side.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // These three lookups peel off exactly the entries this reduction consumes; prevState
        // becomes the new top once they are replaced by the single result.
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        // Arguments go in as left operand, Star symbol, right operand, which matches the order of
        // the entries on the stack from bottom to top.
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitEqual(symbol);
    }

    /**
     * Same reduction as visitEqual, with '!=' as the lookahead that triggers it.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitExclEqual(symbol);
    }

    /**
     * Is, Not, In and Tilda lookaheads also close the product first, so whatever follows takes the
     * reduced expression rather than only the right operand.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitIs(symbol);
    }

    /**
     * Not never extends the product here; it only causes the reduction and is then replayed on the
     * returned state.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitTilda(symbol);
    }

    /**
     * The four ordering comparisons from here through visitLtEqual reduce the same way, so in "a *
     * b > c" the product is built before '>' is visited.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis ends the product inside the group: for "(a * b)" the three entries
     * become one expression before ')' is visited on the state below.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitRPar(symbol);
    }

    /**
     * Or and And reduce first as well, so the product is complete before a logical operator is
     * handled.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * Plus and Minus trigger the reduction too, which makes the product bind tighter: in "a * b +
     * c" the factory builds is(a, *, b) before '+' is visited.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitMinus(symbol);
    }

    /**
     * On a second Star, the first product is reduced before the new operator is handled, so "a * b
     * * c" groups as (a * b) * c, from left to right.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitStar(symbol);
    }

    /**
     * A Sl lookahead is handled exactly like Star here: the pending product is reduced and the
     * symbol is replayed on the state below.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        State prevState = operandState.getPrev();
        return prevState.visitMultiplicativeExpressionOfAny(
                getFactory().is(operandState.getNode(), starState.getNode(), getNode())
        ).visitToken(symbol);
    }

    /**
     * Lists the three entries this state stands on from bottom to top (left operand, Star, right
     * operand), which is the same order the reduction passes them to the factory.
     */
    public List<Object> stack() {
        // Only two getPrev() steps are taken here, since the state below the left operand is not
        // one of this state's entries.
        StackState<Star, StackState<Expression<?>, ? extends State>> starState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = starState.getPrev();
        return Arrays.asList(new Object[]{operandState.getNode(), starState.getNode(), getNode()});
    }
}
