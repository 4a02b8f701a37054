/*
 * Holds the right operand of an addition, with a stack shape of left expression, `Plus` symbol,
 * then this expression. On a multiplicative operator it shifts, so multiplication binds to the
 * right operand first. On any other handled symbol it reduces three entries. It takes the left
 * node, the `Plus` symbol and its own node, combines them through the factory's `is` method, and
 * casts the result to an `Expression`. It then resumes at the state below the left operand,
 * feeding the result to it as an additive expression and re-dispatching the lookahead.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic parameters record the exact stack layout this state relies on. The
 * predecessor holds `Plus`, and that state's predecessor holds the left `Expression`.
 */
public class StateMultiplicativeExpressionOfAny115 extends StackState<Expression<?>,  StackState<Plus, StackState<Expression<?>, ? extends State>>> {
    public StateMultiplicativeExpressionOfAny115(QueryRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prevState) {
        super(factory, node, prevState);
    }

    /**
     * Worked case "a + b = c": the stack holds a, `+` and b. On `=`, `is(a, +, b)` builds the sum.
     * All three states are skipped, the sum goes to the state beneath a as an additive expression,
     * and `=` is handled by the state that call returns.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // This is the state holding the `Plus` symbol.
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        // This is the state holding the left operand.
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        // Parsing resumes here, below all three popped entries.
        State prevPrevPrev = (State) prevPrevState.getPrev();
        // The factory receives the arguments in source order: left, operator, then right.
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitEqual(symbol);

    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitExclEqual(symbol);

    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitIs(symbol);

    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitNot(symbol);

    }

    /**
     * `In` closes the sum just as the comparisons do, so "a + b in ..." tests the combined value.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitIn(symbol);

    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitTilda(symbol);

    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitGt(symbol);

    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitLt(symbol);

    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitGtEqual(symbol);

    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitLtEqual(symbol);

    }

    /**
     * `Then` also ends the sum, so this state serves contexts where the sum is a condition or
     * branch value.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitThen(symbol);

    }

    /**
     * `Or` and `And` reduce the sum before the boolean operator is handled.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitOr(symbol);

    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitAnd(symbol);

    }

    /**
     * Reducing before another `Plus` is shifted groups "a + b + c" as (a + b) + c. The combined
     * node becomes the left operand seen when the second `+` is read.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitPlus(symbol);

    }

    /**
     * `Minus` also reduces first, so "a + b - c" builds a + b before the subtraction is processed.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        State prevPrevPrev = (State) prevPrevState.getPrev();
        return prevPrevPrev.visitAdditiveExpressionOfAny((Expression<?>) getFactory().is(prevPrevState.getNode(), prevState.getNode(), this.getNode())).visitMinus(symbol);

    }
    /**
     * Shifting instead of reducing makes multiplication bind tighter. For "a + b * c", b stays
     * above a and `+`, b * c is built first, and only then is it combined with a. `StateStar8` is
     * the variant for this right-operand position.
     */
    @Override
    public State visitStar(Star star) {
        return new StateStar8(this.getFactory(), star, this);
    }

    @Override
    public State visitSl(Sl sl) {
        return new StateSl8(this.getFactory(), sl, this);
    }

    /**
     * `%` is shifted like `Star` and `Sl`, through `StateToken8`.
     */
    @Override
    public State visitToken(@Named("%") Token token) {
        return new StateToken8(this.getFactory(), token, this);
    }

    /**
     * The nodes are listed bottom to top. For "a + b" the list is a, the `Plus` symbol, b.
     */
    public List<Object> stack() {
        StackState<Plus, StackState<Expression<?>, ? extends State>> prevState = (StackState<Plus, StackState<Expression<?>, ? extends State>>) (Object)this.getPrev();
        StackState<Expression<?>, ? extends State> prevPrevState =  prevState.getPrev();
        return Arrays.asList(prevPrevState.getNode(), prevState.getNode(), this.getNode());
    }

}
