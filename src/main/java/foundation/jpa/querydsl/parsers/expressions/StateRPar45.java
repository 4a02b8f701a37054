/*
 * Reduces a parenthesized group that follows a Token in the select-expression LR parser. This
 * state sits on top of a stack chain that holds, from the bottom up, a Token, an LPar, an
 * Expression and the RPar just shifted. Every lookahead method overridden here walks the prev
 * links down past the Token and hands the four nodes to SelectRules.is2. It then feeds the
 * resulting node to the state below as an AtomicExpressionOfAny goto and replays the same
 * lookahead on the state that goto returns. The lookahead is never consumed here, and lookaheads
 * not overridden go to the inherited State handling.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

/**
 * The nested generic type spells out the exact stack shape under this state, so each getPrev()
 * call returns a statically typed frame and the four getNode() calls need no casts; the innermost
 * wildcard is whatever State remains once the four frames are popped.
 */
public class StateRPar45 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

    /**
     * Created when the RPar is shifted; prev must be the frame holding the Expression, and that
     * chain must continue with an LPar frame and then a Token frame, as the declared type
     * requires.
     */
    public StateRPar45(
        SelectRules factory, 
        RPar node, 
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev
    ) {
        // StackState keeps the factory, the RPar node and the prev frame; the methods below read
        // them only through getFactory(), getNode() and getPrev().
        super(factory, node, prev);
    }

    /**
     * Reduction on Equal: ___stack is the Expression frame, __stack_LPar45 the LPar frame,
     * __stack_Token the Token frame, and ____state is the stack as it looks with all four symbols
     * popped. is2 receives the nodes bottom-up, which is source order: Token, LPar, Expression,
     * RPar. For a Token followed by "(x)" and then "=", the group becomes one node, the state
     * below advances through visitAtomicExpressionOfAny, and "=" is then passed to that new state
     * rather than dropped.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        // The returned state is derived from ____state, so this state and the three frames above
        // ____state are no longer on the active chain after the call.
        State ____state = __stack_Token.getPrev();
        // The goto must come before the replay so that the lookahead is examined against a stack
        // that already has the reduced node on top.
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitEqual(symbol);
    }
    /**
     * ExclEqual triggers the same reduction; the inequality is only handled once the parenthesized
     * group has become a single atomic node.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitExclEqual(symbol);
    }
    /**
     * Is reduces the group first as well, so the state that receives Is has the result of is2 on
     * top of its stack.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitIs(symbol);
    }
    /**
     * Not also forces the reduction; whether Not is accepted at that point is decided by the state
     * returned from the goto, not here.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitNot(symbol);
    }
    /**
     * In reduces the group and is then replayed, so the node built by is2 is what stands directly
     * to the left of In.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitIn(symbol);
    }
    /**
     * Tilda follows the same path: reduce the four frames, goto on the state below, then
     * re-dispatch visitTilda.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitTilda(symbol);
    }
    /**
     * Gt reduces here with no check of what follows it; any rejection happens in the state reached
     * after the goto.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitGt(symbol);
    }
    /**
     * Lt behaves like Gt: the same is2 reduction, then visitLt on the goto result.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitLt(symbol);
    }
    /**
     * GtEqual gets the same reduction as the single-character comparisons.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitGtEqual(symbol);
    }
    /**
     * LtEqual mirrors GtEqual, with the lookahead replayed through visitLtEqual.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitLtEqual(symbol);
    }
    /**
     * A second RPar reduces this group and is then passed down; if the state below is itself
     * waiting for a closing parenthesis, it can take it, so nested closings unwind one reduction
     * per replay.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitRPar(symbol);
    }
    /**
     * Or reduces here regardless of operator precedence; how Or combines with neighbouring
     * operators is settled by the states after the goto.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitOr(symbol);
    }
    /**
     * And takes the same reduction as Or; this state does not distinguish between the two.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitAnd(symbol);
    }
    /**
     * Plus reduces the group first, so the arithmetic operand on the left is the is2 result.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitPlus(symbol);
    }
    /**
     * Minus is handled the same way as Plus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitMinus(symbol);
    }
    /**
     * Star reduces and replays through visitStar.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitStar(symbol);
    }
    /**
     * Sl reduces and replays through visitSl.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitSl(symbol);
    }
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitToken$(symbol);
    }
    /**
     * Dot is replayed after the reduction, so the state receiving Dot has the node built by is2 on
     * top of its stack, not the inner Expression alone.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitDot(symbol);
    }
    /**
     * Comma also reduces here, leaving the completed group as one node before the state below
     * processes the comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        State ____state = __stack_Token.getPrev();
        return ____state.visitAtomicExpressionOfAny(getFactory().is2(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(), 
            getNode()
        )).visitComma(symbol);
    }

    /**
     * This returns the four symbols of this state's stack segment in source order, the same order
     * is2 receives. The state below the Token is not part of the list.
     */
    public List<Object> stack() {
        // Walks the same three getPrev() steps as the visit methods but stops at the Token frame;
        // it only reads the frames and performs no reduction or goto.
        StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> ___stack = getPrev();
        StackState<LPar,StackState<Token,? extends State>> __stack_LPar45 = ___stack.getPrev();
        StackState<Token,? extends State> __stack_Token = __stack_LPar45.getPrev();
        // Arrays.asList returns a fixed-size list, so adding or removing elements throws
        // UnsupportedOperationException.
        return Arrays.asList(
            __stack_Token.getNode(), 
            __stack_LPar45.getNode(), 
            ___stack.getNode(),
            getNode()
        );    
    }
}
