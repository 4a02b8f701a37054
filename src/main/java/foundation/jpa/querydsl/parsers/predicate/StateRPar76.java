/*
 * Reduces a call on an expression, Expression Dot Identifier LPar List RPar, to one atomic
 * expression when the end of input, Or, And, an arithmetic operator, "%" or Dot follows the
 * closing parenthesis. Each visit method walks six frames down from the receiver, builds the node
 * with the factory's six-argument is overload, and hands it to the state below the receiver
 * expression through visitAtomicExpressionOfAny. It then forwards the same lookahead to the
 * returned state, since reducing consumes no input. stack() exposes the six nodes in push order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type is the stack layout from the top down: RPar, the argument list, LPar,
 * the Identifier, the Dot and the receiver Expression, and below that any state.
 */
public class StateRPar76 extends StackState<RPar,StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>>> {
    public StateRPar76(QueryRules factory, RPar node, StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>>>>> previous) {
        super(factory, node, previous);
    }

    /**
     * End means the input stopped right after the call; the node is still reduced first, and End
     * is then passed on to the state reached through the goto.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        // stack6 is the state below the receiver Expression, so for "a.f(b, c)" the frames from
        // stack5 up to this one hold a, ".", f, "(", the list of b and c, and ")".
        val stack6 = stack5.getPrev();
        // The factory receives the six nodes in the order they were pushed, the same order stack()
        // returns them.
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitEnd(symbol);
    }

    /**
     * This reduction fires only for the lookaheads overridden here: End, Or, And, Plus, Minus,
     * Star, Sl, "%" and Dot. Any other symbol goes to the visit method inherited from StackState.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        // Reducing before an arithmetic operator lets "a.f(b) + c" use the finished call as the
        // left operand of Plus.
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitStar(symbol);
    }


    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitToken(symbol);
    }

    /**
     * A Dot after the call makes chains work: for "a.f(b).g(c)" the "a.f(b)" part becomes one
     * atomic expression, and the Dot then starts the next call on that result.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        val stack6 = stack5.getPrev();
        return stack6.visitAtomicExpressionOfAny(this.getFactory().is(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitDot(symbol);
    }


    /**
     * Returns the six rule frames from receiver to RPar in source order.
     */
    public List<Object> stack() {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        val stack4 = stack3.getPrev();
        val stack5 = stack4.getPrev();
        // stack5 holds the receiver expression, so the list begins with it and ends with RPar; the
        // state below the receiver is not part of the list.
        return Arrays.asList(stack5.getNode(),stack4.getNode(), stack3.getNode(), stack2.getNode(),stack1.getNode(),this.getNode());
    }

}
