/*
 * A parser state for a stack whose top three entries are an expression, a Minus and a
 * multiplicative expression; it reacts to each next symbol by reducing or by shifting. For
 * comparison, logical, additive, Else and When symbols it reduces. It walks two links down the
 * stack and combines the three nodes through the factory's is method. It then hands the result to
 * the state beneath by calling visitAdditiveExpressionOfAny, and replays the same symbol on the
 * state that call returns. For Star, Sl and the "%" token it shifts instead, pushing a new state
 * that links back to this one, so a multiplicative operator binds to the right operand before the
 * subtraction is reduced.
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
 * The generic type spells out the stack shape: this state holds the right operand, its prev is the
 * Minus entry, and that entry's prev holds the left operand; any state may lie below that.
 */
public class StateMultiplicativeExpressionOfAny176 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    /**
     * Only forwards to StackState; the constructor's parameter type makes the compiler check that
     * prev is a Minus entry sitting on a left-operand entry.
     */
    public StateMultiplicativeExpressionOfAny176(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Minus entry directly beneath this one.
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        // The left-operand entry, two links down.
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        // The state that was current before the left operand was pushed; it receives the reduced
        // node, like a goto step in an LR table.
        State state3 = state2.getPrev();
        // Reduce, then re-dispatch. For "a - b = c", the left a, the Minus and the right b become
        // one node, state3 moves on to the state for an additive expression, and that state then
        // sees the Equal, so the comparison applies to the whole difference.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitEqual(symbol);
    }
    
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitExclEqual(symbol);
    }
    
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Same reduction as for Equal; Is is not consumed here but is passed on to the state
        // reached after the goto.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitIs(symbol);
    }
    
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitNot(symbol);
    }
    
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // In also ends the subtraction, so whatever follows it is matched against the complete
        // difference rather than the right operand alone.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitIn(symbol);
    }
    
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitTilda(symbol);
    }
    
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitGt(symbol);
    }
            
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitLt(symbol);
    }
            
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitGtEqual(symbol);
    }
    
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitLtEqual(symbol);
    }
            
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Else is in this state's follow set, so a subtraction can end right before it, and the
        // reduced node is delivered before Else is handled.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // When is treated the same way as Else.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitOr(symbol);
    }
    
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Or and And both have lower precedence here than subtraction, so the difference is always
        // reduced before either one is seen.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitAnd(symbol);
    }
    
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Reducing on Plus gives left associativity: for "a - b + c", a - b is reduced first and
        // Plus is then seen by the additive-expression state, giving (a - b) + c.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitPlus(symbol);
    }
    
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // A second Minus works the same way: "a - b - c" becomes (a - b) - c, because the first
        // difference is reduced before the next Minus is shifted.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitMinus(symbol);
    }
    
    @Override
    public State visitStar(Star symbol) {
        // Shift rather than reduce: in "a - b * c" the Star is pushed on top of b, so b * c is
        // built first, and the subtraction waits until a reducing symbol arrives.
        return new StateStar20(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {     
        // Sl is shifted the same way, with this state as the new state's prev, so the right
        // operand stays beneath it.
        return new StateSl20(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {  
        // The "%" token is shifted too, into the same 20-suffixed family of states used for Star
        // and Sl in this class.
        return new StateToken$20(getFactory(), symbol, this);
    }

    
        
    /**
     * Gives the three operands in stack order: left, Minus, right.
     */
    public List<Object> stack() {
        // Only two links are walked, since the third entry is this state's own node; nothing below
        // the left operand is read.
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries from
        // it.
        return Arrays.asList(state2.getNode(), state1.getNode(), getNode()); 
    }
    

};
