/*
 * Holds a finished multiplicative expression whose predecessor can be any parser state, and
 * decides what to do with the next symbol of the predicate grammar. A `*`, `/` (`Sl`) or `%`
 * symbol is shifted: a new state is pushed with this one as its predecessor, so the expression
 * stays on the stack as a left operand. Any other handled symbol triggers a reduction. The node is
 * passed unchanged to the predecessor as an additive expression, and the same lookahead symbol is
 * then dispatched to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The node type is `Expression<?>` and the predecessor is a plain `State`, so each reduction needs
 * only one step back down the stack and no casts.
 */
public class StateMultiplicativeExpressionOfAny104 extends StackState<Expression<?>,  State> {
    public StateMultiplicativeExpressionOfAny104(QueryRules factory, Expression<?> node, State prevState) {
        super(factory, node, prevState);
    }

    /**
     * Reduction does not consume the lookahead. With "x = 1", x reaches this state. On `=`, the
     * predecessor's `visitAdditiveExpressionOfAny(x)` returns the next state, and `visitEqual` is
     * called again on that state, which then handles the `=`.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitIs(symbol);
    }

    /**
     * `Not`, `In`, `Is` and `Tilda` end the operand in the same way as the comparison operators.
     * Each passes the same node down as an additive expression before the symbol is handled.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitLtEqual(symbol);
    }

    /**
     * `Else`, `When`, `Or` and `And` also close the operand. That lets a multiplicative term stand
     * as a complete value inside a conditional or a boolean combination.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitAnd(symbol);
    }

    /**
     * `Plus` and `Minus` reduce first, so the multiplicative term becomes the additive left side
     * before the additive operator is shifted.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prevState = this.getPrev();
        return prevState.visitAdditiveExpressionOfAny(this.getNode()).visitMinus(symbol);
    }
    /**
     * Shifting `Star` keeps this expression as the left factor. The operand that follows is then
     * bound to it before any additive or comparison reduction happens. The `StateStar20` variant
     * belongs to this stack context.
     */
    @Override
    public State visitStar(Star star) {
        return new StateStar20(this.getFactory(), star, this);
    }

    @Override
    public State visitSl(Sl sl) {
        return new StateSl20(this.getFactory(), sl, this);
    }

    @Override
    public State visitToken(@Named("%") Token token) {
        return new StateToken20(this.getFactory(), token, this);
    }

    /**
     * This state holds a single node, so its view of the stack is a one-element list and it does
     * not look at its predecessor.
     */
    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }

}
