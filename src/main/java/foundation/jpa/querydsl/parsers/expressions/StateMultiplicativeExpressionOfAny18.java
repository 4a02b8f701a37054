/*
 * A parser state for a stack topped by a left expression, a Minus and a right multiplicative
 * expression; for each next symbol it either closes the subtraction or extends its right operand.
 * Each reducing handler uses two getPrev calls to fetch the Minus and left-operand entries, and
 * builds one node from left, Minus and right with the factory's is method. It passes that node to
 * the state under the left operand through visitAdditiveExpressionOfAny, then forwards the
 * original symbol to the state that call returns. The shifting handlers create a new state linked
 * back to this one without reducing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The same "left - right" state as the one numbered 176, but it is reached in another parse
 * context. Its follow set adds End, Comma and the "as" token, and it has no Else or When. Its
 * shift successors are the StateStar1, StateSl1 and StateToken$1 family, not the 20-suffixed
 * one. A symbol outside the overridden set falls to the inherited handler.
 */
public class StateMultiplicativeExpressionOfAny18 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    /**
     * Only forwards to StackState; the typed prev parameter ensures at compile time that a Minus
     * entry sits directly beneath, with a left-operand entry under it.
     */
    public StateMultiplicativeExpressionOfAny18(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The Minus entry is this state's immediate prev.
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        // The left-operand entry is reached through the Minus entry.
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        // The state beneath the left operand takes the reduced node as its goto input.
        State state3 = state2.getPrev();
        // For "a - b = c", the left a, the Minus and the right b become one node, state3 moves to
        // its additive-expression state, and that state then handles the Equal, so the comparison
        // sees the full difference.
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
        // Is is only looked at here; it is handed unchanged to the state reached after the
        // reduction.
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
        // In closes the subtraction, so the whole difference becomes the left side of whatever In
        // introduces.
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
        // Each comparison symbol (Gt, Lt, GtEqual, LtEqual) reduces first, so comparisons always
        // apply to complete differences.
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
            
    /**
     * At End the subtraction must be reduced before input can finish. The End symbol is then
     * forwarded, so the states below get the same chance to reduce on it.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitEnd(symbol);
    }
            
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // A token annotated with the name "as" also closes the subtraction, so in "a - b as ..."
        // the whole difference is handed on before the as token is processed.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitToken(symbol);
    }
            
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Or and And rank below subtraction, so the difference is reduced before either symbol is
        // seen.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitOr(symbol);
    }
    
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitAnd(symbol);
    }
    
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Reducing on Plus keeps additive operators left-associative: for "a - b + c", a - b is
        // reduced first and then Plus is seen, giving (a - b) + c.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitPlus(symbol);
    }
    
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // A following Minus likewise yields (a - b) - c for "a - b - c", never a - (b - c).
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitMinus(symbol);
    }

     @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        State state3 = state2.getPrev();
        // Comma reduces too, so in "a - b, c" the difference a - b is complete before the Comma is
        // handled by a state further down.
        return state3.visitAdditiveExpressionOfAny(getFactory().is(state2.getNode(), state1.getNode(), getNode())).visitComma(symbol);
    }   
    
    @Override
    public State visitStar(Star symbol) {
        // Shift: in "a - b * c" the Star is pushed on top of b, so b * c is grouped first, and the
        // subtraction waits for a reducing symbol such as End or Comma.
        return new StateStar1(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {     
        // Sl is shifted the same way, with this state as prev, so the right operand remains under
        // the new state.
        return new StateSl1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) {  
        // The "%" token is also shifted, into a state of the same 1-suffixed family used for Star
        // and Sl here.
        return new StateToken$1(getFactory(), symbol, this);
    }

    
        
    /**
     * Returns left, Minus and right in stack order.
     */
    public List<Object> stack() {
        // Two links are enough, because the right operand is this state's own node and nothing
        // below the left operand is needed.
        StackState<Minus, StackState<Expression<?>, ? extends State>> state1 = getPrev();
        StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
        // Arrays.asList yields a fixed-size list: set works, but add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(state2.getNode(), state1.getNode(), getNode()); 
    }
    

};
