/*
 * Implements one state of a shift-reduce parser whose stack is a chain of StackState objects, each
 * holding one node and a link to the entry beneath it. This state is on top after a right
 * parenthesis has been pushed over an expression, a left parenthesis and a token, and every
 * lookahead it overrides triggers the same reduction. The reduction walks three links down and
 * hands the four nodes to the OrderRules factory's is1 method. The state under those entries then
 * accepts the built expression as an atomic expression, and the unconsumed lookahead is passed to
 * the state that this returns. The stack method exposes the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape beneath this state, so each getPrev call
 * below is statically typed as the next entry down: RPar on top, then Expression, then LPar, then
 * Token, then any State. Because the types fix the depth, popping four entries needs no casts or
 * size checks.
 */
public class StateRPar51 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * The factory is kept for building the reduced expression, and currentNode is the right
     * parenthesis just shifted. The generic parameter requires prev to already hold the
     * expression, the left parenthesis and the token, in that order from the top.
     */
    public StateRPar51(OrderRules factory, RPar currentNode, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, currentNode, prev);
    }

    /**
     * Reduces when the next token is an equals sign; the sign is not consumed here, only carried
     * forward once the reduction is done.
     */
    @Override
    public State visitEqual(Equal lookahead) throws UnexpectedInputException {
        // Walks down the chain: currState_3 holds the expression, prev_4 the left parenthesis and
        // currState_5 the token in front of it.
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        // prev_6 is the state that existed before the token was shifted and becomes the top again,
        // so the four entries above it are popped simply by no longer being referenced. For
        // example, with n entries below the token the stack holds n+4 before the reduction and n+1
        // after it, once the single expression is pushed.
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        // Arguments go in stack order, bottom first, so the token before the parenthesis comes
        // first and this state's right parenthesis last, matching the order the stack method
        // reports.
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        // The order of the two steps matters: visitAtomicExpressionOfAny performs the goto from
        // prev_6 on the new expression, and only the returned state sees the lookahead, which may
        // cause further reductions or a shift. Sending the lookahead to prev_6 directly would lose
        // the reduced expression.
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitEqual(lookahead);
    }

    /**
     * Same four-node reduction as for equals, but the lookahead forwarded afterwards is a
     * not-equal sign.
     */
    @Override
    public State visitExclEqual(ExclEqual lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        // The lookahead is replayed on the goto state rather than on prev_6, so it is handled with
        // the new expression already on the stack.
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitExclEqual(lookahead);
    }

    /**
     * Reduces before an Is keyword, so whatever follows Is is parsed against the reduced
     * expression rather than the inner one in the parentheses.
     */
    @Override
    public State visitIs(Is lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        // Forwarding keeps the same Is token object; no new token is created by the reduction.
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitIs(lookahead);
    }

    /**
     * Reduces before a Not token and then lets the goto state decide how Not continues the
     * expression.
     */
    @Override
    public State visitNot(Not lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitNot(lookahead);
    }

    /**
     * Reduces before an In token, leaving the reduced expression as the left side the goto state
     * sees when In arrives.
     */
    @Override
    public State visitIn(In lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitIn(lookahead);
    }

    /**
     * Reduces before a Tilda token; the pop, build and goto steps are identical to every other
     * override in this class.
     */
    @Override
    public State visitTilda(Tilda lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitTilda(lookahead);
    }

    /**
     * Greater-than lookahead: the reduction finishes first, so the comparison is processed with
     * the built expression as its left operand on the stack.
     */
    @Override
    public State visitGt(Gt lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitGt(lookahead);
    }

    /**
     * Less-than lookahead, reduced exactly as for greater-than.
     */
    @Override
    public State visitLt(Lt lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitLt(lookahead);
    }

    /**
     * Greater-or-equal lookahead; the four nodes are read in the same order and passed unchanged
     * to is1.
     */
    @Override
    public State visitGtEqual(GtEqual lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitGtEqual(lookahead);
    }

    /**
     * Less-or-equal lookahead, completing the set of comparison tokens handled by this state.
     */
    @Override
    public State visitLtEqual(LtEqual lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitLtEqual(lookahead);
    }

    /**
     * Reduces before a Then token and forwards it, so the construct following Then starts from the
     * reduced expression.
     */
    @Override
    public State visitThen(Then lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitThen(lookahead);
    }

    /**
     * Reduces before Or; any grouping between Or operands is left to the states reached after the
     * goto.
     */
    @Override
    public State visitOr(Or lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitOr(lookahead);
    }

    /**
     * Reduces before And, with the same forwarding as Or.
     */
    @Override
    public State visitAnd(And lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitAnd(lookahead);
    }

    /**
     * Plus lookahead: the reduction happens before the operator is processed, so the reduced
     * expression is already on the stack when Plus arrives.
     */
    @Override
    public State visitPlus(Plus lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitPlus(lookahead);
    }

    /**
     * Minus lookahead, handled like Plus.
     */
    @Override
    public State visitMinus(Minus lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitMinus(lookahead);
    }

    /**
     * Star lookahead, reduced and forwarded like the other arithmetic operators.
     */
    @Override
    public State visitStar(Star lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitStar(lookahead);
    }

    /**
     * Reduces before an Sl token and replays it on the goto state.
     */
    @Override
    public State visitSl(Sl lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitSl(lookahead);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        // The forwarded call uses the same visitor method name, so the goto state receives it as
        // the same named token.
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitToken$$$$$(lookahead);
    }

    /**
     * Reduces before a Dot token, so the dot is handled with the reduced expression, not the inner
     * one, on top of the stack.
     */
    @Override
    public State visitDot(Dot lookahead) throws UnexpectedInputException {
        final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
        final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
        final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        final State prev_6 = currState_5.getPrev();

        final Expression<?> theExpr;
        theExpr = getFactory().is1(currState_5.getNode(), 
                prev_4.getNode(),
                currState_3.getNode(),
                getNode()
        );
        // As in every override, the result is whatever state the goto state's visitDot returns,
        // which may sit several reductions further along.
        return prev_6.visitAtomicExpressionOfAny(theExpr).visitDot(lookahead);
    }
    
    /**
     * Returns the four nodes this state covers, bottom first: Token, LPar, Expression, RPar. That
     * is the same order passed to is1.
     */
    public List<Object> stack() {
                    // Uses the same three-link walk as the visit methods, but builds nothing and
                    // leaves the stack unchanged; Arrays.asList gives a fixed-size list, so
                    // callers cannot add or remove entries from the result.
                    final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> currState_3 = getPrev();
            final StackState<LPar, StackState<Token, ? extends State>> prev_4 = currState_3.getPrev();
            final StackState<Token, ? extends State> currState_5 = prev_4.getPrev();
        return Arrays.asList(
            currState_5.getNode(),
            prev_4.getNode(),
            currState_3.getNode(),
            getNode()
        );
        }
}
