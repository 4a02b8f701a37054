/*
 * Reduces a parenthesised expression, LPar Expression RPar, to a single atomic expression once an
 * operator, Dot or "%" token follows the closing parenthesis. Each visit method reads the three
 * frames under and including the receiver, asks the QueryRules factory to build the atomic node
 * from them, and hands it to the frame below LPar through visitAtomicExpressionOfAny. It then
 * replays the same lookahead on the state that call returns, because the reduction consumes no
 * input. stack() shows the same three nodes in push order.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type encodes the stack layout: this frame holds RPar, the previous one holds
 * the inner Expression, the one before that holds LPar, and below that sits any state.
 */
public class StateRPar74 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,? extends State>>> {
    public StateRPar74(QueryRules factory, RPar node, StackState<Expression<?>,StackState<LPar,? extends State>> previous) {
        super(factory, node, previous);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // stack1 is the Expression frame, stack2 the LPar frame, and stack3 the state that was
        // current before LPar was shifted; continuing from stack3 drops all three frames at once.
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        // The lookahead is forwarded to the state reached after the goto, so for "(a) or b" the Or
        // first reduces "(a)" and is then handled by that new state.
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitThen(symbol);
    }
    
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        // And, like Or and Then, ends the parenthesised operand before the state below decides how
        // to combine it.
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        // Arithmetic operators follow the same path, so "(a) + b" reduces "(a)" before Plus is
        // shifted by the state reached through the goto.
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
          .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        val stack3 = stack2.getPrev();
        // A Dot after ")" reduces "(a)" first, so a following dot chain applies to the reduced
        // atomic expression.
        return stack3.visitAtomicExpressionOfAny(this.getFactory().is(stack2.getNode(),stack1.getNode(),this.getNode()))
            .visitDot(symbol);
    }

    /**
     * Returns the nodes oldest first (LPar, Expression, RPar), the same order in which they are
     * passed to the factory; the state below LPar is not included.
     */
    public List<Object> stack() {
        val stack1 = this.getPrev();
        val stack2 = stack1.getPrev();
        return Arrays.asList(stack2.getNode(),stack1.getNode(),this.getNode());
    }
}
