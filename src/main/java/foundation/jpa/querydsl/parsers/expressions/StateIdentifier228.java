/*
 * Handles the parser step where an identifier has just been read after an expression and a dot, so
 * the top of the stack reads expression, dot, identifier. For most lookahead tokens it reduces
 * those three entries. It asks the SelectRules factory to combine them through is, passes the
 * result to the state beneath the expression via visitAtomicExpressionOfAny, and then replays the
 * same lookahead on the state that call returns. A left parenthesis is shifted instead: a new
 * state is pushed on top, and the three entries stay on the stack. stack() reports those three
 * entries.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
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
 * The generic nesting records the stack shape this state relies on. Its own node is an Identifier,
 * the state below holds a Dot, and the one below that holds an Expression. That shape is what
 * makes the casts in every getPrev chain line up.
 */
public class StateIdentifier228 extends StackState<Identifier,StackState<Dot,StackState<Expression<?>,? extends State>> >
{
    /**
     * The previous state must be the one holding the Dot, and that state's own previous must hold
     * the Expression; the constructor just passes all three to StackState.
     */
    public StateIdentifier228(SelectRules factory, Identifier node, StackState<Dot,StackState<Expression<?>,? extends State>>  prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal node)throws UnexpectedInputException
    {
       // getPrev() is the Dot state, getPrev().getPrev() is the Expression state, and one more
       // getPrev() is the state below all three, which receives the reduced result. For input like
       // x.name = 1, the stack holds x, the dot and name when = arrives. is(x, dot, name) builds
       // one expression, the lower state moves on with it, and = is then visited on that new
       // state. The token is therefore handled after the reduction rather than consumed by it.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitEqual(node);
    }
    /**
     * Same reduction as for =; != is forwarded to visitExclEqual only after the three entries have
     * been replaced by one expression.
     */
    @Override
    public State visitExclEqual(ExclEqual node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitExclEqual(node);
    }
    @Override
    public State visitIs(Is node)throws UnexpectedInputException
    {
       // Reducing before IS is handled means a test such as x.name IS ... applies to the whole
       // dotted expression, not just to the identifier.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitIs(node);
    }
    @Override
    public State visitNot(Not node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitNot(node);
    }
    @Override
    public State visitIn(In node)throws UnexpectedInputException
    {
       // IN, like NOT and ~ above, is replayed on the post-reduction state, so whatever follows
       // sees the combined dotted expression as its left side.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitIn(node);
    }
    @Override
    public State visitTilda(Tilda node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitTilda(node);
    }
    @Override
    public State visitGt(Gt node)throws UnexpectedInputException
    {
       // The comparison lookaheads >, <, >= and <= all follow the same reduce-then-replay path;
       // only the final visit call differs.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitGt(node);
    }
    @Override
    public State visitLt(Lt node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitLt(node);
    }
    @Override
    public State visitGtEqual(GtEqual node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitGtEqual(node);
    }
    @Override
    public State visitLtEqual(LtEqual node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitLtEqual(node);
    }
    @Override
    public State visitElse(Else node)throws UnexpectedInputException
    {
       // Reducing on ELSE and on WHEN below lets a dotted path end right before either keyword;
       // the keyword itself is processed by the state reached after the reduction.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitElse(node);
    }
    @Override
    public State visitWhen(When node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitWhen(node);
    }
    @Override
    public State visitOr(Or node)throws UnexpectedInputException
    {
       // OR and AND reduce the same way, so the complete dotted path, not just the identifier,
       // becomes the left operand of the logical operator.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitOr(node);
    }
    @Override
    public State visitAnd(And node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitAnd(node);
    }
    @Override
    public State visitPlus(Plus node)throws UnexpectedInputException
    {
       // Plus, Minus, Star, Sl and the % token each make the dotted path a finished operand first.
       // In x.a + 1, x.a is combined before + is seen.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitPlus(node);
    }
    @Override
    public State visitMinus(Minus node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitMinus(node);
    }
    @Override
    public State visitStar(Star node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitStar(node);
    }
    @Override
    public State visitSl(Sl node)throws UnexpectedInputException
    {
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitSl(node);
    }
    @Override
    public State visitToken$(@Named("%")Token node)throws UnexpectedInputException
    {
       // The parameter is a plain Token marked @Named("%"). It goes through the same reduction,
       // and visitToken$ is then called on the resulting state with the same token.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitToken$(node);
    }
    @Override
    public State visitDot(Dot node)throws UnexpectedInputException
    {
       // Reducing on a further dot means that in a.b.c the entries a, dot, b are combined first.
       // The result becomes the expression that the next dot and c build on, so chains group from
       // the left.
       return this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(
            this.getFactory().is(this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode(),
              this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode())).visitDot(node);
    }
    @Override
    public State visitLPar(LPar node)
    {
        // A left parenthesis directly after the identifier is not a reduction point. StateLPar342
        // is pushed with this state as its previous, which keeps expression, dot and identifier on
        // the stack for the rule the parenthesis continues.
        return new StateLPar342(this.getFactory(),node, this);
    }
    @Override
    public List<Object> stack()
    {
        // Entries are listed from deepest to top, in the order they were read: the expression, the
        // dot, then the identifier. Arrays.asList returns a fixed-size list.
        return Arrays.asList( this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getPrev().getNode()
        , this.<StackState<Dot,StackState<Expression<?>,? extends State>> >getPrev().getNode(), this.getNode()
        );
    }
}
