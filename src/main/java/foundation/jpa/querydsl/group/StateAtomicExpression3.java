/*
 * Reduce state for an atomic expression that accepts more lookaheads than StateAtomicExpression12
 * or StateAtomicExpression16. Besides ')', Or, And, Plus, Minus, Star, Sl and the "%" token, it
 * takes the comparison symbols Equal, ExclEqual, Gt, Lt, GtEqual and LtEqual, plus Is, Not, In and
 * Tilda. Every handler runs one reduction: the node goes through the factory's is2 method and
 * becomes a unary expression in the previous state. The unchanged lookahead is then visited on the
 * state that the reduction returns.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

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

public class StateAtomicExpression3 extends StackState<Expression, State> {
    public StateAtomicExpression3(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The comparison operator is forwarded, not shifted, so the left operand reaches the next
        // state already reduced to a unary expression. Swapping the two calls would present the
        // operator while the operand is still atomic.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Is, Not and In take the same path as the comparison symbols. Any pairing of these words
        // with later symbols is settled by the states reached after the reduction, not by this
        // class.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Tilda is treated like the other binary-position symbols: reduce first, then re-dispatch
        // the same Tilda object.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Trace for Gt: previous state P, node n. P.visitUnaryExpression(is2(n)) returns S, and
        // S.visitGt(symbol) becomes the caller's next current state.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The closing parenthesis is also handed to the state returned by the reduction, not
        // handled by this one.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // Or and And get the same reduction as the comparisons, so operator precedence is resolved
        // by the states further on.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        // The "%" token reduces the same way as the named symbol classes.
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitToken(symbol);
    }

    public List<Object> stack() {
        // Returns only the node this state pushed; the previous state's node is not part of this
        // list.
        return Arrays.asList(getNode());
    }
}
