/*
 * Implements one state of a table-driven shift-reduce parser for order expressions: the state
 * reached once a closing parenthesis completes the sequence Token, LPar, expression, RPar. Parser
 * states form a linked stack in which each StackState holds one parsed node and a link to the
 * state below it. On each handled lookahead symbol the state reduces. It walks three links down
 * and passes the four nodes, leftmost first, to the OrderRules factory's is method. The built
 * value goes to the state under the Token as an atomicExpressionOfAny, and the same lookahead is
 * then re-dispatched to the state that call returns.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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

//rule atomicExpressionOfAny ::= Token LPar expression RPar . 
public class StateRPar13 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    
    /**
     * The generic type of prev fixes the stack shape below this state as expression, then LPar,
     * then Token. Each reduction can therefore reach those nodes through typed getPrev calls, with
     * no casts or runtime checks.
     */
    public StateRPar13(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }
    
    /**
     * For input f(x) = 1, arriving here on '=' gives the factory the f token, the open paren, the
     * expression x and this close paren. The '=' is then handed to the state returned by the goto,
     * so it is consumed there and not in this state.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // p2 is one link below this RPar and holds the expression between the parentheses.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        // p3 holds the opening LPar that matches this RPar.
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        // p4 holds the Token in front of the parenthesis, the leftmost symbol of the rule.
        StackState<Token, ? extends State> p4 = p3.getPrev();
        // p5 is the state that was current before the Token was shifted; continuing from it drops
        // all four symbols of the handle from the stack.
        State p5 = p4.getPrev();
        // The goto must run before the lookahead is re-dispatched. visitAtomicExpressionOfAny
        // returns the state that continues after the reduced value, and calling visitEqual on p5
        // directly would lose that value.
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitEqual(symbol)
        ;
    }
    
    /**
     * Follows the same reduce-then-forward path as visitEqual. Only the final call differs, so the
     * goto state receives the ExclEqual itself and not a generic symbol.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitExclEqual(symbol)
        ;
    }
    
    /**
     * This state only performs the reduction. Whether Is may follow a parenthesised call is
     * decided by the state that visitAtomicExpressionOfAny returns.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitIs(symbol)
        ;
    }
    
    /**
     * A Not after the closing parenthesis also forces the reduction first, so the operator sees a
     * finished atomicExpressionOfAny to its left.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitNot(symbol)
        ;
    }
    
    /**
     * Reduces before handling In, so in a(b) in ... the whole a(b) forms the left side and not
     * just b.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitIn(symbol)
        ;
    }
    
    /**
     * The Tilda lookahead is forwarded unchanged after the reduction.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitTilda(symbol)
        ;
    }
    
    /**
     * Comparison lookaheads Gt, Lt, GtEqual and LtEqual all reduce first. The parenthesised call
     * is thus complete before any comparison operator is shifted.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitGt(symbol)
        ;
    }
    
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitLt(symbol)
        ;
    }
    
    /**
     * Same reduction as visitGt; only the forwarded symbol type differs.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitGtEqual(symbol)
        ;
    }
    
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitLtEqual(symbol)
        ;
    }
    
    /**
     * When is the only lookahead here taken from the parsers package instead of the common
     * symbols. It is reduced and forwarded the same way as the others.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitWhen(symbol)
        ;
    }
    
    /**
     * Because the reduction runs before Or is processed, a parenthesised call binds tighter than
     * the boolean operator that follows it.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitOr(symbol)
        ;
    }
    
    /**
     * As with Or, the reduced call becomes a single operand before And is shifted by the goto
     * state.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitAnd(symbol)
        ;
    }
    
    /**
     * The arithmetic lookaheads Plus, Minus, Star and Sl reduce first. In f(x) + 1, the whole f(x)
     * is built before '+' is seen by the next state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitPlus(symbol)
        ;
    }
    
    /**
     * Same path as visitPlus; the Minus object is passed on unchanged.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitMinus(symbol)
        ;
    }
    
    /**
     * Reduces before Star, leaving any precedence handling to the states reached after the goto.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitStar(symbol)
        ;
    }
    
    /**
     * Same reduction as the other arithmetic lookaheads, forwarding the Sl symbol.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitSl(symbol)
        ;
    }
    
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // Each handler repeats the same three getPrev steps. A change to the rule's shape would
        // have to be made in every handler and in stack().
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitToken$$$$$(symbol)
        ;
    }
    
    /**
     * Reducing on Dot lets a chain such as f(x).y continue from the built value. The Dot is then
     * consumed by whatever state the goto returns.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        State p5 = p4.getPrev();
        return p5
            .visitAtomicExpressionOfAny(getFactory().is(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode()))
            .visitDot(symbol)
        ;
    }

    /**
     * Returns the four nodes of the pending handle, from the Token up to this RPar, without
     * reducing or changing the stack. Nothing below p4 is included, and Arrays.asList yields a
     * fixed-size list.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p3 = p2.getPrev();
        StackState<Token, ? extends State> p4 = p3.getPrev();
        // The order here matches the argument order given to the factory's is method in every
        // handler.
        return Arrays.<Object>asList(
            p4.getNode(), 
            p3.getNode(), 
            p2.getNode(), 
            getNode());
    }
}
