/*
 * Reduces an expression, an Sl symbol and a second expression to one node once the lookahead shows
 * the right operand is finished. Each frame is a StackState holding one node and a link to the
 * frame below it, and the SelectRules factory builds the combined node. Each overridden visit
 * method runs the same steps. It walks down two links and passes the three nodes, oldest first, to
 * the factory. The result goes to the state beneath them as a multiplicative expression, and the
 * unchanged lookahead is then replayed on the state that comes back.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
 * The generic bounds fix the only stack shape this state accepts: its own node is an Expression,
 * the frame below holds a Star, and the one below that holds another Expression. That is why every
 * method can walk down without casts.
 */
public class StateUnaryExpressionOfAny215 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev is the Star frame; every reduction below reaches it, and the left operand beneath it,
     * through getPrev().
     */
    public StateUnaryExpressionOfAny215(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * An Equal after the right operand means the product is complete, so the reduction runs before
     * any lower state sees Equal.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Star frame directly beneath this one.
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        // _2 holds the left operand.
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        // _3 is the state that was current before the left operand was pushed; it becomes the
        // state that receives the combined node.
        State _3 = _2.getPrev();
          // Operands pass in source order: left node, Star node, right node. For a * b followed by
          // =, that is (a, *, b). _3's visitMultiplicativeExpressionOfAny then picks the state
          // that represents the combined node.
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        // The lookahead was not consumed by the reduction, so it is replayed on the new state,
        // which may shift it or trigger a further reduction lower in the stack.
        _1 = _1.visitEqual(symbol);
        // Returns the state after the lookahead has been handled, not the intermediate state
        // produced by the reduction alone.
        return _1;
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitExclEqual(symbol);
        return _1;
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitIs(symbol);
        return _1;
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitNot(symbol);
        return _1;
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitIn(symbol);
        return _1;
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitTilda(symbol);
        return _1;
    }

    /**
     * Gt, Lt, GtEqual and LtEqual all close the product the same way, so in a * b > c the
     * comparison sees the reduced product rather than b.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitGt(symbol);
        return _1;
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitLt(symbol);
        return _1;
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitGtEqual(symbol);
        return _1;
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitLtEqual(symbol);
        return _1;
    }

    /**
     * Else and When also end the right operand; the combined node is built before the lower state
     * deals with either symbol.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitElse(symbol);
        return _1;
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitWhen(symbol);
        return _1;
    }

    /**
     * Or and And reduce here too, so the product is formed before any logical combination that
     * involves it.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitOr(symbol);
        return _1;
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitAnd(symbol);
        return _1;
    }

    /**
     * Reducing on Plus instead of shifting it makes the product bind tighter. In a * b + c, (a *
     * b) is built first, and the state returned from the goto then handles the addition.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitPlus(symbol);
        return _1;
    }

    /**
     * Minus takes the same precedence path as Plus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitMinus(symbol);
        return _1;
    }

    /**
     * Reducing on another Star gives left grouping. In a * b * c, (a * b) is built first, and only
     * then is the second Star processed with that result as its left operand.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitStar(symbol);
        return _1;
    }

    /**
     * Sl is also reduced first, so a * b followed by Sl groups the product before Sl applies.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitSl(symbol);
        return _1;
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        State _3 = _2.getPrev();
          State _1 = _3.visitMultiplicativeExpressionOfAny(this.getFactory().is(_2.getNode(), tos.getNode(), this.getNode()));
        _1 = _1.visitToken$(symbol);
        return _1;
    }

    /**
     * Returns the three nodes from deepest to top: left operand, Star, right operand.
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
     */
    public List<Object> stack() {
        final StackState<Star, StackState<Expression<?>, ? extends State>> tos = this.getPrev();
        final StackState<Expression<?>, ? extends State> _2 = tos.getPrev();
        // Same order as the arguments of the factory call in every visit method.
        return Arrays.asList(_2.getNode(), tos.getNode(), this.getNode());
    }
}
