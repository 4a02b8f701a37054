/*
 * Recognises the stack shape Token, left parenthesis, expression, right parenthesis at the top of
 * a shift-reduce parse, and reduces it when the next symbol arrives. Each visit method handles one
 * lookahead symbol in the same way. It walks three links down the stack from this state and passes
 * the four nodes to the factory's is3 rule. It hands the result to the state below the Token as an
 * atomic expression, then re-dispatches the same lookahead to whichever state that call returns.
 * The stack is a chain of StackState objects linked by getPrev, so reducing means continuing from
 * the state underneath the four covered entries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * The nested type parameters fix the stack layout at compile time: this state's node is the RPar,
 * its predecessor holds the Expression, the one before that the LPar, then the Token, and below
 * that any State, so the getPrev chains in the methods need no casts.
 */
public class StateRPar16 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>{
    /**
     * Takes the rule set, the right parenthesis just read and the state under it; the methods
     * below reach the three earlier entries only by walking back from that state.
     */
    public StateRPar16(SelectRules p0, RPar p1, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p2){
        super(p0, p1, p2);
    }
    /**
     * Reduces instead of shifting. For Token ( e ) followed by Equal, p2 is the Expression state,
     * p1 the LPar state, p0 the Token state and _1 the state beneath them. is3 then receives
     * Token, LPar, e, RPar in source order, and _1 takes the new expression.
     */
    public State visitEqual(Equal symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      // The factory call and visitAtomicExpressionOfAny run before the lookahead is passed on, so
      // the reduced node is already on the stack when the returned state examines Equal; the
      // symbol is not consumed here.
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitEqual(symbol);
    }
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitExclEqual(symbol);
    }
    /**
     * Identical reduction; only the forwarded lookahead differs, so a change to the is3 arguments
     * must be made in every method of this state to keep them consistent.
     */
    public State visitIs(Is symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitIs(symbol);
    }
    /**
     * Not is handled like the comparison operators: the parenthesised group is closed first and
     * Not is then offered to the state that receives it.
     */
    public State visitNot(Not symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitNot(symbol);
    }
    public State visitIn(In symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitIn(symbol);
    }
    public State visitTilda(Tilda symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitTilda(symbol);
    }
    public State visitGt(Gt symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitGt(symbol);
    }
    public State visitLt(Lt symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitLt(symbol);
    }
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitGtEqual(symbol);
    }
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitLtEqual(symbol);
    }
    /**
     * When is the only lookahead here imported from the query parser package rather than the
     * common symbols, but it goes through the same reduction and re-dispatch.
     */
    public State visitWhen(When symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitWhen(symbol);
    }
    /**
     * For Or and the other binary operators, the group becomes one atomic operand before the
     * operator is seen, so precedence handling happens entirely in the states reached afterwards.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitOr(symbol);
    }
    public State visitAnd(And symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitAnd(symbol);
    }
    /**
     * Same reduction followed by forwarding Plus.
     */
    public State visitPlus(Plus symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitPlus(symbol);
    }
    public State visitMinus(Minus symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitMinus(symbol);
    }
    public State visitStar(Star symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitStar(symbol);
    }
    public State visitSl(Sl symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitSl(symbol);
    }
    /**
     * The percent sign is dispatched here as a Token named "%" rather than a dedicated symbol
     * class; the reduction is unchanged and the same Token object is forwarded.
     */
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitToken$(symbol);
    }
    /**
     * With Dot as lookahead the parenthesised group is still reduced first, so the Dot is offered
     * only after the closed group has become a single atomic expression.
     */
    public State visitDot(Dot symbol) throws UnexpectedInputException{
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      final var _1 = p0.getPrev();
      return _1.visitAtomicExpressionOfAny( this.getFactory().is3(p0.getNode(),p1.getNode(),p2.getNode(),this.getNode())).visitDot(symbol);
    }
    /**
     * Returns the four entries this state covers, oldest first, in the same order the reduction
     * passes them to is3.
     */
    public List<Object> stack() {
      // Walks the same three links as the reductions but calls no factory rule and does not pass
      // anything to a lower state.
      final var p2 = this.getPrev();
      final var p1 = p2.getPrev();
      final var p0 = p1.getPrev();
      // Arrays.asList returns a fixed-size list backed by the new array, so calls that add or
      // remove elements on the result throw UnsupportedOperationException.
      return Arrays.asList(new Object[]{p0.getNode(),p1.getNode(),p2.getNode(),this.getNode()});
    }
  }
